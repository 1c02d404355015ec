/*
 * Base class for UI elements. It keeps the activity given to onCreate, builds a LayoutInflater
 * from it, and wraps the subclass's onRender(inflater, container) so the returned view is kept for
 * later visibility changes. A string-keyed attribute map holds any values callers attach.
 */
package sunset.gitcore.android.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class FrameworkElement implements UIElement {

  private HashMap<String, Object> attributes = new HashMap<>();

  private Activity activity;

  private View rootView;

  private String name;

  protected FrameworkElement() {

  }

  public final void setAttribute(String key, Object value) {
    attributes.put(key, value);
  }

  public final Object getAttribute(String key) {
    return attributes.get(key);
  }

  public final Activity getActivity() {
    return activity;
  }

  /**
   * Depends on onCreate having stored the activity, so call it only after onCreate.
   */
  public final LayoutInflater getLayoutInflater() {
    return LayoutInflater.from(activity);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public final void onCreate(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onResume() {
    
  }

  @Override
  public void onPause() {
    
  }

  @Override
  public final void onDestory() {
    
  }

  @Override
  public final View onRender(ViewGroup viewGroup) {
    // The view is stored here so that setVisibility can act on it later.
    rootView = onRender(getLayoutInflater(), viewGroup);
    return rootView;
  }

  public void setContentView(int layout_res_id) {
    
  }

  public <T> T findViewById(int id_res_int) {
    return null;
  }

  public abstract View onRender(LayoutInflater inflater, ViewGroup container);

  /**
   * Nothing happens until onRender has produced a root view.
   */
  public void setVisibility(int visibility) {
    if (rootView != null) {
      rootView.setVisibility(visibility);
    }
  }
}
