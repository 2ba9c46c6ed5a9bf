// Stand-in for the app's server: placeholder, filled in later.
package stubserver;

final class OrderApi {
    private final Model m;

    OrderApi(Model m) {
        this.m = m;
    }

    void register(StubServer s) {
    }
}
