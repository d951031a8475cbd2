/*
 * Holds the name and description arguments for the user contacts screen and converts them to and
 * from a Bundle. fromBundle checks each key on its own, keeping the default for any key that is
 * absent. toBundle always writes both keys. Builder, or a copy of an existing instance, creates
 * new values, since the constructor is private.
 */
package com.ixnotra.kabodapp.ui.broadcast;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class UserContactsFragmentArgs {
  /**
   * Defaults used when the Bundle lacks the key; they match those in
   * BroadcastMessageFragmentDirections.
   */
  private String broadcastName = "BroadcastName";

  private String broadcastDescription = "BroadcastDescription";

  private UserContactsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static UserContactsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserContactsFragmentArgs __result = new UserContactsFragmentArgs();
    // Runs before any value is read from the Bundle.
    bundle.setClassLoader(UserContactsFragmentArgs.class.getClassLoader());
    // Keys are handled independently: a Bundle with only broadcastDescription keeps the default
    // name and reads the given description.
    if (bundle.containsKey("broadcastName")) {
      __result.broadcastName = bundle.getString("broadcastName");
      if (__result.broadcastName == null) {
          throw new IllegalArgumentException("Argument \"broadcastName\" is marked as non-null but was passed a null value.");
      }
    }
    if (bundle.containsKey("broadcastDescription")) {
      __result.broadcastDescription = bundle.getString("broadcastDescription");
      // Throws instead of storing null, so both getters never return null after fromBundle.
      if (__result.broadcastDescription == null) {
          throw new IllegalArgumentException("Argument \"broadcastDescription\" is marked as non-null but was passed a null value.");
      }
    }
    return __result;
  }

  /**
   * @return The broadcastName that will be passed.
   */
  @NonNull
  public String getBroadcastName() {
    return this.broadcastName;
  }

  /**
   * @return The broadcastDescription that will be passed.
   */
  @NonNull
  public String getBroadcastDescription() {
    return this.broadcastDescription;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Both keys are written even when they still hold their defaults, so a round trip through
    // fromBundle restores both.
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
    UserContactsFragmentArgs that = (UserContactsFragmentArgs) object;
    // Equal only when both strings match; there is no action id in argument objects.
    if (broadcastName != null ? !broadcastName.equals(that.broadcastName) : that.broadcastName != null) {
        return false;
    }
    if (broadcastDescription != null ? !broadcastDescription.equals(that.broadcastDescription) : that.broadcastDescription != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: name hash n and description hash d give 31*(31 + n) + d.
    result = 31 * result + (broadcastName != null ? broadcastName.hashCode() : 0);
    result = 31 * result + (broadcastDescription != null ? broadcastDescription.hashCode() : 0);
    return result;
  }

  /**
   * Keeps its own copies of both fields, so changes here do not reach an instance until build is
   * called.
   */
  public static class Builder {
    private String broadcastName = "BroadcastName";

    private String broadcastDescription = "BroadcastDescription";

    public Builder() {
    }

    /**
     * Starts from an existing instance so a single field can be replaced and the other kept.
     */
    public Builder(UserContactsFragmentArgs original) {
      this.broadcastName = original.broadcastName;
      this.broadcastDescription = original.broadcastDescription;
    }

    @NonNull
    public UserContactsFragmentArgs build() {
      UserContactsFragmentArgs __result = new UserContactsFragmentArgs();
      __result.broadcastName = this.broadcastName;
      __result.broadcastDescription = this.broadcastDescription;
      return __result;
    }

    @NonNull
    public Builder setBroadcastName(@NonNull String broadcastName) {
      if (broadcastName == null) {
          throw new IllegalArgumentException("Argument \"broadcastName\" is marked as non-null but was passed a null value.");
      }
      this.broadcastName = broadcastName;
      return this;
    }

    @NonNull
    public Builder setBroadcastDescription(@NonNull String broadcastDescription) {
      if (broadcastDescription == null) {
          throw new IllegalArgumentException("Argument \"broadcastDescription\" is marked as non-null but was passed a null value.");
      }
      this.broadcastDescription = broadcastDescription;
      return this;
    }

    /**
     * @return The broadcastName that will be passed.
     */
    @NonNull
    public String getBroadcastName() {
      return this.broadcastName;
    }

    /**
     * @return The broadcastDescription that will be passed.
     */
    @NonNull
    public String getBroadcastDescription() {
      return this.broadcastDescription;
    }
  }
}
