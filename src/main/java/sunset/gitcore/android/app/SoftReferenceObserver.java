/*
 * Forwards each Observer event to a wrapped observer held only through a soft reference, so this
 * wrapper does not keep it reachable. Once the garbage collector clears it, events are dropped
 * silently.
 */
package sunset.gitcore.android.app;

import java.lang.ref.SoftReference;

import rx.Observer;

public final class  SoftReferenceObserver<T> implements Observer<T> {
  private SoftReference<Observer<T>> softReferenceObserver;
  public SoftReferenceObserver(Observer<T> observer) {
    softReferenceObserver=new SoftReference<Observer<T>>(observer);
  }
  @Override
  public void onCompleted() {
    Observer<T> observer = softReferenceObserver.get();
    if (observer != null) {
      observer.onCompleted();
    }
  }

  @Override
  public void onError(Throwable e) {
    Observer<T> observer = softReferenceObserver.get();
    if (observer != null) {
      observer.onError(e);
    }
  }

  @Override
  public void onNext(T t) {
    Observer<T> observer = softReferenceObserver.get();
    if (observer != null) {
      observer.onNext(t);
    }
  }
}
