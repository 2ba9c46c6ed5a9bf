// Stand-in for the app's server: placeholder, filled in later.
package stubserver;

final class DistributorApi {
    private final Model m;

    DistributorApi(Model m) {
        this.m = m;
    }

    void register(StubServer s) {
    }
}
