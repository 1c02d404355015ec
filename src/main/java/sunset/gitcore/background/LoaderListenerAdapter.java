/*
 * Forwards loader callbacks to a delegate listener, substituting the owning ManagedLoader for the
 * loader argument so listeners see the wrapper rather than the inner loader.
 */
package sunset.gitcore.background;

class LoaderListenerAdapter implements Loader.LoaderListener {

    final ManagedLoader owner;
    final Loader.LoaderListener delegate;

    LoaderListenerAdapter(ManagedLoader owner, Loader.LoaderListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public void onUpdate(Loader loader, Attachable result) {
        // The incoming loader argument is dropped in favour of owner.
        delegate.onUpdate(owner, result);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onUpdate(Loader loader, Object result) {
        // A result that is not Attachable fails here with ClassCastException.
        onUpdate(loader, (Attachable) result);
    }

    @Override
    public void onComplete(Loader loader) {
        delegate.onComplete(owner);
    }
}
