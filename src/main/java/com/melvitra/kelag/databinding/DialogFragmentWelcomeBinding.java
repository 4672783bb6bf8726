/*
 * Abstract data-binding type for the dialog_fragment_welcome layout. It holds final references to
 * one Button and five CustomAppCompatTextView children, and offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_fragment_welcome. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the fields through the
 * protected constructor.
 */
package com.melvitra.kelag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvitra.kelag.R;
import com.melvitra.kelag.widgets.CustomAppCompatTextView;

public abstract class DialogFragmentWelcomeBinding extends ViewDataBinding {
  public final Button actionNext;

  public final CustomAppCompatTextView outCustomersHaveItGood;

  public final CustomAppCompatTextView outHaveFun;

  public final CustomAppCompatTextView outWeDoTheBestForYou;

  public final CustomAppCompatTextView outWelcomeMsg;

  public final CustomAppCompatTextView outYourKelagTeam;

  /**
   * Receives child views the subclass has already looked up; _localFieldCount goes to
   * ViewDataBinding unchanged and counts observable fields the binding tracks.
   */
  protected DialogFragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionNext, CustomAppCompatTextView outCustomersHaveItGood,
      CustomAppCompatTextView outHaveFun, CustomAppCompatTextView outWeDoTheBestForYou,
      CustomAppCompatTextView outWelcomeMsg, CustomAppCompatTextView outYourKelagTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNext = actionNext;
    this.outCustomersHaveItGood = outCustomersHaveItGood;
    this.outHaveFun = outHaveFun;
    this.outWeDoTheBestForYou = outWeDoTheBestForYou;
    this.outWelcomeMsg = outWelcomeMsg;
    this.outYourKelagTeam = outYourKelagTeam;
  }

  public static DialogFragmentWelcomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentWelcomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogFragmentWelcomeBinding>inflateInternal(inflater, R.layout.dialog_fragment_welcome, root, attachToRoot, component);
  }

  public static DialogFragmentWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentWelcomeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<DialogFragmentWelcomeBinding>inflateInternal(inflater, R.layout.dialog_fragment_welcome, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating; the view must come from
   * dialog_fragment_welcome for the cast below to succeed.
   */
  public static DialogFragmentWelcomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentWelcomeBinding bind(View view, Object component) {
    return (DialogFragmentWelcomeBinding)bind(component, view, R.layout.dialog_fragment_welcome);
  }
}
