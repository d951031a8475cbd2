/*
 * Holds the broadcastGroupId argument for the broadcast message screen and converts it to and from
 * a Bundle. fromBundle reads the key if it is present and otherwise keeps the default. toBundle
 * writes the value back under the same key. The constructor is private, so instances come only
 * from fromBundle or from Builder.
 */
package com.ixnotra.kabodapp.ui.broadcast;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class BroadcastMessageFragmentArgs {
  /**
   * Default kept when the Bundle lacks the key or no Builder setter is called.
   */
  private String broadcastGroupId = "BroadcastId";

  private BroadcastMessageFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BroadcastMessageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BroadcastMessageFragmentArgs __result = new BroadcastMessageFragmentArgs();
    bundle.setClassLoader(BroadcastMessageFragmentArgs.class.getClassLoader());
    // A missing key keeps the default. A key whose lookup gives null from getString is rejected
    // below, so the field is never null after fromBundle.
    if (bundle.containsKey("broadcastGroupId")) {
      __result.broadcastGroupId = bundle.getString("broadcastGroupId");
      if (__result.broadcastGroupId == null) {
          throw new IllegalArgumentException("Argument \"broadcastGroupId\" is marked as non-null but was passed a null value.");
      }
    }
    return __result;
  }

  /**
   * @return The broadcastGroupId that will be passed.
   */
  @NonNull
  public String getBroadcastGroupId() {
    return this.broadcastGroupId;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes under the key fromBundle reads, so fromBundle(toBundle()) yields an equal object.
    Bundle __outBundle = new Bundle();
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
    BroadcastMessageFragmentArgs that = (BroadcastMessageFragmentArgs) object;
    // Equality rests on the string alone, because this class carries no action id.
    if (broadcastGroupId != null ? !broadcastGroupId.equals(that.broadcastGroupId) : that.broadcastGroupId != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (broadcastGroupId != null ? broadcastGroupId.hashCode() : 0);
    return result;
  }

  /**
   * Mutable counterpart used to assemble an argument object step by step before build.
   */
  public static class Builder {
    private String broadcastGroupId = "BroadcastId";

    public Builder() {
    }

    /**
     * Copies an existing instance's value so one field can be changed without touching the
     * original.
     */
    public Builder(BroadcastMessageFragmentArgs original) {
      this.broadcastGroupId = original.broadcastGroupId;
    }

    @NonNull
    public BroadcastMessageFragmentArgs build() {
      BroadcastMessageFragmentArgs __result = new BroadcastMessageFragmentArgs();
      // build copies the current value into a new object, so later setter calls on the Builder
      // leave objects already built unchanged.
      __result.broadcastGroupId = this.broadcastGroupId;
      return __result;
    }

    @NonNull
    public Builder setBroadcastGroupId(@NonNull String broadcastGroupId) {
      if (broadcastGroupId == null) {
          throw new IllegalArgumentException("Argument \"broadcastGroupId\" is marked as non-null but was passed a null value.");
      }
      this.broadcastGroupId = broadcastGroupId;
      return this;
    }

    /**
     * @return The broadcastGroupId that will be passed.
     */
    @NonNull
    public String getBroadcastGroupId() {
      return this.broadcastGroupId;
    }
  }
}
