package com.ixnotra.kabodapp.ui.groupchat;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixnotra.kabodapp.R;

/**
 * The action from the group list to a group's chat. It carries the group's name.
 */
public class GroupListFragmentDirections {
  public static ActionGroupChatFragment actionGroupChatFragment() {
    return new ActionGroupChatFragment();
  }

  public static class ActionGroupChatFragment implements NavDirections {
    private String groupName;

    public String getGroupName() {
      return this.groupName;
    }

    public void setGroupName(String groupName) {
      if (groupName == null) {
          throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
      }
      this.groupName = groupName;
    }

    @Override
    public int getActionId() {
      return R.id.actionGroupChatFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key must match the one GroupChatFragmentArgs.fromBundle reads.
      __outBundle.putString("groupName", this.groupName);
      return __outBundle;
    }
  }
}
