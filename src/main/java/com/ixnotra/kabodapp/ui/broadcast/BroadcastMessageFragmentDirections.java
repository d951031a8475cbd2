/*
 * Builds the three navigation directions that leave the broadcast message screen: to edit details,
 * to the user contacts screen, and back to the list. Only the contacts action carries arguments, a
 * name and a description, which UserContactsFragmentArgs reads back from the Bundle under the same
 * keys. Each factory call returns a new object, and the navigation library uses its action id and
 * Bundle.
 */
package com.ixnotra.kabodapp.ui.broadcast;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixnotra.kabodapp.R;

/**
 * Static factories only; each call creates a separate direction object.
 */
public class BroadcastMessageFragmentDirections {
  public static ActionBroadcastMessageToEditDetails actionBroadcastMessageToEditDetails() {
    return new ActionBroadcastMessageToEditDetails();
  }

  public static ActionBroadcastMessageToUserContacts actionBroadcastMessageToUserContacts() {
    return new ActionBroadcastMessageToUserContacts();
  }

  public static ActionBroadcastMessageToList actionBroadcastMessageToList() {
    return new ActionBroadcastMessageToList();
  }

  /**
   * No arguments, so any two instances compare equal and share one hash code.
   */
  public static class ActionBroadcastMessageToEditDetails implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.actionBroadcastMessageToEditDetails;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // An empty Bundle is still returned, never null.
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
      ActionBroadcastMessageToEditDetails that = (ActionBroadcastMessageToEditDetails) object;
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
   * Carries the name and description to the contacts screen; fields left unset send their
   * defaults.
   */
  public static class ActionBroadcastMessageToUserContacts implements NavDirections {
    /**
     * Defaults match those in UserContactsFragmentArgs, so an unset field and a missing key give
     * the same value.
     */
    private String broadcastName = "BroadcastName";

    private String broadcastDescription = "BroadcastDescription";

    /**
     * Null is rejected, so both string fields stay non-null; returns this for chaining with the
     * description setter.
     */
    public ActionBroadcastMessageToUserContacts setBroadcastName(String broadcastName) {
      if (broadcastName == null) {
          throw new IllegalArgumentException("Argument \"broadcastName\" is marked as non-null but was passed a null value.");
      }
      this.broadcastName = broadcastName;
      return this;
    }

    /**
     * Same null rule as setBroadcastName; the two setters may be called in either order.
     */
    public ActionBroadcastMessageToUserContacts setBroadcastDescription(
        String broadcastDescription) {
      if (broadcastDescription == null) {
          throw new IllegalArgumentException("Argument \"broadcastDescription\" is marked as non-null but was passed a null value.");
      }
      this.broadcastDescription = broadcastDescription;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.actionBroadcastMessageToUserContacts;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Keys must match those UserContactsFragmentArgs.fromBundle looks up, or the receiver falls
      // back to its defaults.
      __outBundle.putString("broadcastName", this.broadcastName);
      __outBundle.putString("broadcastDescription", this.broadcastDescription);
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
      ActionBroadcastMessageToUserContacts that = (ActionBroadcastMessageToUserContacts) object;
      // Both strings and the action id must match for equality; a difference in either string
      // returns false before the id is checked.
      if (broadcastName != null ? !broadcastName.equals(that.broadcastName) : that.broadcastName != null) {
          return false;
      }
      if (broadcastDescription != null ? !broadcastDescription.equals(that.broadcastDescription) : that.broadcastDescription != null) {
          return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Fields are folded in a fixed order (name, description, action id), so swapping the two
      // string values changes the hash.
      result = 31 * result + (broadcastName != null ? broadcastName.hashCode() : 0);
      result = 31 * result + (broadcastDescription != null ? broadcastDescription.hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * Return action to the list, again with no arguments and an empty Bundle.
   */
  public static class ActionBroadcastMessageToList implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.actionBroadcastMessageToList;
    }

    @Override
    public Bundle getArguments() {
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
      ActionBroadcastMessageToList that = (ActionBroadcastMessageToList) object;
      // With no fields, equality depends only on the shared action id.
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
