/*
 * Builds the one argument-free direction from the new-broadcast screen back to the broadcast list.
 */
package com.ixnotra.kabodapp.ui.broadcast;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixnotra.kabodapp.R;

public class NewBroadcastFragmentDirections {
  public static ActionNewBroadcastToBroadcastList actionNewBroadcastToBroadcastList() {
    return new ActionNewBroadcastToBroadcastList();
  }

  /**
   * Carries no state, so every instance is interchangeable.
   */
  public static class ActionNewBroadcastToBroadcastList implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.actionNewBroadcastToBroadcastList;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Empty rather than null Bundle, since there are no arguments.
      return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewBroadcastToBroadcastList that = (ActionNewBroadcastToBroadcastList) object;
      // Any two instances match, because the action id is a constant.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }
}
