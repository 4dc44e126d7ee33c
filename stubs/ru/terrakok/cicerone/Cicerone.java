// Stand-in for the Cicerone 5.x navigation library (ru.terrakok.cicerone), which no registry serves;
// only the members that the app's navigation code calls, written from those callers.
package ru.terrakok.cicerone;

/** Pairs a router with the holder of the navigator that its commands go to. */
public class Cicerone<T extends BaseRouter> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static <T extends BaseRouter> Cicerone<T> create(T router) {
        return new Cicerone<>(router);
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.commandBuffer;
    }
}
