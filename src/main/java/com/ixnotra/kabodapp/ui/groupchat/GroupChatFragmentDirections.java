package com.ixnotra.kabodapp.ui.groupchat;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixnotra.kabodapp.R;

/**
 * The action from a group's chat to the registered contacts. It carries no arguments.
 */
public class GroupChatFragmentDirections {
  public static ActionRegisteredContactsFragment actionRegisteredContactsFragment() {
    return new ActionRegisteredContactsFragment();
  }

  public static class ActionRegisteredContactsFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.actionRegisteredContactsFragment;
    }

    @Override
    public Bundle getArguments() {
      return new Bundle();
    }
  }
}
