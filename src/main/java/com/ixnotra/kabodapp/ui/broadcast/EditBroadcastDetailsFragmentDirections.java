/*
 * Builds the single direction from the edit-details screen back to the broadcast message screen,
 * carrying a broadcastGroupId string. The caller may set the id before navigating, and the
 * navigation library reads the action id and the Bundle that getArguments builds.
 */
package com.ixnotra.kabodapp.ui.broadcast;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixnotra.kabodapp.R;

public class EditBroadcastDetailsFragmentDirections {
  public static ActionEditBroadcastToBroadcastMessage actionEditBroadcastToBroadcastMessage() {
    return new ActionEditBroadcastToBroadcastMessage();
  }

  /**
   * Carries the group id that BroadcastMessageFragmentArgs.fromBundle reads on arrival.
   */
  public static class ActionEditBroadcastToBroadcastMessage implements NavDirections {
    /**
     * Sent unchanged when the setter is not called.
     */
    private String broadcastGroupId = "BroadcastId";

    /**
     * Null is refused with IllegalArgumentException; returns this for chaining.
     */
    public ActionEditBroadcastToBroadcastMessage setBroadcastGroupId(String broadcastGroupId) {
      if (broadcastGroupId == null) {
          throw new IllegalArgumentException("Argument \"broadcastGroupId\" is marked as non-null but was passed a null value.");
      }
      this.broadcastGroupId = broadcastGroupId;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.actionEditBroadcastToBroadcastMessage;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // A new Bundle is built on each call, so changing the field afterwards does not alter a
      // Bundle already returned.
      __outBundle.putString("broadcastGroupId", this.broadcastGroupId);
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
      ActionEditBroadcastToBroadcastMessage that = (ActionEditBroadcastToBroadcastMessage) object;
      // Compares the id string first and the action id last.
      if (broadcastGroupId != null ? !broadcastGroupId.equals(that.broadcastGroupId) : that.broadcastGroupId != null) {
          return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For hash h and action id a the result is 31*(31 + h) + a.
      result = 31 * result + (broadcastGroupId != null ? broadcastGroupId.hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }
  }
}
