/*
 * Contract for an element that receives an activity, follows lifecycle callbacks, and renders a
 * view into a parent.
 */
package sunset.gitcore.android.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface UIElement {

  String getName();

  void onCreate(Activity activity);

  void onResume();

  void onPause();

  void onDestory();

  View onRender(ViewGroup parent);
}
