/*
 * Contract for objects that report changes to named properties, passing the sender and the
 * property name to registered listeners.
 */
package sunset.gitcore.android.ui;

public interface NotifyPropertyChanged {

  interface  PropertyChangedListener {
    void onPropertyChanged(Object sender, String property);
  }

  void addPropertyChangedListener(PropertyChangedListener listener);

  void removePropertyChangedListener(PropertyChangedListener listener);
}
