/*
 * Builds the navigation directions that leave the broadcast list: one toward the new-broadcast
 * screen with no arguments, and one toward the message screen that carries a broadcastGroupId
 * string. Each factory call returns a fresh object. A caller may set its field and then hand it to
 * the navigation library, which reads getActionId to pick the action and getArguments for the
 * Bundle passed along.
 */
package com.ixnotra.kabodapp.ui.broadcast;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixnotra.kabodapp.R;

public class BroadcastListFragmentDirections {
  public static ActionBroadcastListToNewBroadcast actionBroadcastListToNewBroadcast() {
    return new ActionBroadcastListToNewBroadcast();
  }

  public static ActionBroadcastListToMessage actionBroadcastListToMessage() {
    return new ActionBroadcastListToMessage();
  }

  /**
   * Action with no arguments, so equals reduces to comparing action ids, and any two instances of
   * this class are equal.
   */
  public static class ActionBroadcastListToNewBroadcast implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.actionBroadcastListToNewBroadcast;
    }

    @Override
    public Bundle getArguments() {
      // Returns a new empty Bundle on each call rather than null.
      Bundle __outBundle = new Bundle();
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
      ActionBroadcastListToNewBroadcast that = (ActionBroadcastListToNewBroadcast) object;
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * Direction to the message screen; set the group id before navigating, or the default is sent.
   */
  public static class ActionBroadcastListToMessage implements NavDirections {
    /**
     * Default sent when setBroadcastGroupId is never called.
     */
    private String broadcastGroupId = "BroadcastId";

    /**
     * Rejects null with IllegalArgumentException, so the field never holds null, and returns this
     * so the call can be chained onto the factory result.
     */
    public ActionBroadcastListToMessage setBroadcastGroupId(String broadcastGroupId) {
      if (broadcastGroupId == null) {
          throw new IllegalArgumentException("Argument \"broadcastGroupId\" is marked as non-null but was passed a null value.");
      }
      this.broadcastGroupId = broadcastGroupId;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.actionBroadcastListToMessage;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Uses the same key that BroadcastMessageFragmentArgs.fromBundle reads.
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
      ActionBroadcastListToMessage that = (ActionBroadcastListToMessage) object;
      // Treats two nulls as equal, although the setter already keeps the field from being null.
      if (broadcastGroupId != null ? !broadcastGroupId.equals(that.broadcastGroupId) : that.broadcastGroupId != null) {
          return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With string hash h and action id a the result is 31*(31*1 + h) + a, and int overflow just
      // wraps.
      result = 31 * result + (broadcastGroupId != null ? broadcastGroupId.hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }
  }
}
