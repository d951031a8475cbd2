/*
 * Reads the groupName argument out of a navigation Bundle and exposes it, throwing
 * IllegalArgumentException when the key is absent or its value is null, so getGroupName never
 * returns null.
 */
package com.ixnotra.kabodapp.ui.groupchat;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Typed view of the group chat screen's arguments: the required groupName.
 */
public class GroupChatFragmentArgs {
  private String groupName;

  private GroupChatFragmentArgs() {
  }

  @NonNull
  public static GroupChatFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GroupChatFragmentArgs __result = new GroupChatFragmentArgs();
    bundle.setClassLoader(GroupChatFragmentArgs.class.getClassLoader());
    // A missing key and a key stored with a null value fail separately, each with its own message.
    if (!bundle.containsKey("groupName")) {
      throw new IllegalArgumentException("Required argument \"groupName\" is missing and does not have an android:defaultValue");
    }
    __result.groupName = bundle.getString("groupName");
    if (__result.groupName == null) {
      throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
    }
    return __result;
  }

  @NonNull
  public String getGroupName() {
    return this.groupName;
  }
}
