/*
 * Builds the single direction from the user contacts screen to the broadcast message screen,
 * carrying a broadcastGroupId string. The caller sets the id on the returned object, and the
 * navigation library sends it in the Bundle from getArguments.
 */
package com.ixnotra.kabodapp.ui.broadcast;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixnotra.kabodapp.R;

public class UserContactsFragmentDirections {
  public static ActionUserContactsToBroadcastMesage actionUserContactsToBroadcastMesage() {
    return new ActionUserContactsToBroadcastMesage();
  }

  /**
   * Delivers the group id that BroadcastMessageFragmentArgs reads on the destination.
   */
  public static class ActionUserContactsToBroadcastMesage implements NavDirections {
    /**
     * Sent as is if setBroadcastGroupId is skipped.
     */
    private String broadcastGroupId = "BroadcastId";

    /**
     * Refuses null with IllegalArgumentException and returns this for chaining.
     */
    public ActionUserContactsToBroadcastMesage setBroadcastGroupId(String broadcastGroupId) {
      if (broadcastGroupId == null) {
          throw new IllegalArgumentException("Argument \"broadcastGroupId\" is marked as non-null but was passed a null value.");
      }
      this.broadcastGroupId = broadcastGroupId;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.actionUserContactsToBroadcastMesage;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key must match BroadcastMessageFragmentArgs, or the destination keeps its default.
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
      ActionUserContactsToBroadcastMesage that = (ActionUserContactsToBroadcastMesage) object;
      if (broadcastGroupId != null ? !broadcastGroupId.equals(that.broadcastGroupId) : that.broadcastGroupId != null) {
          return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For string hash h and action id a the result is 31*(31 + h) + a.
      result = 31 * result + (broadcastGroupId != null ? broadcastGroupId.hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }
  }
}
