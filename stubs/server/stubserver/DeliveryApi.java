// Stand-in for the app's server: placeholder, filled in later.
package stubserver;

final class DeliveryApi {
    private final Model m;

    DeliveryApi(Model m) {
        this.m = m;
    }

    void register(StubServer s) {
    }
}
