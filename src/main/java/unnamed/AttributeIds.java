/*
 * Groups static int arrays of attribute resource ids, each mixing fixed numeric ids with
 * navigation library attribute ids. Element order matters wherever an array is used for a
 * styled-attribute lookup, because those results are read back by index.
 */
package unnamed;

/** Styleable attribute id arrays. */
public abstract class AttributeIds {

  /**
   * Eleven entries: one numeric id followed by the navigation attributes for destination,
   * animations and pop-up behavior.
   */
  public static final int[] STYLEABLE_IDS_A = new int[]{16842960, androidx.navigation.common.R.attr.destination, androidx.navigation.common.R.attr.enterAnim, androidx.navigation.common.R.attr.exitAnim, androidx.navigation.common.R.attr.launchSingleTop, androidx.navigation.common.R.attr.popEnterAnim, androidx.navigation.common.R.attr.popExitAnim, androidx.navigation.common.R.attr.popUpTo, androidx.navigation.common.R.attr.popUpToInclusive, androidx.navigation.common.R.attr.popUpToSaveState, androidx.navigation.common.R.attr.restoreState};

  /**
   * Two numeric ids, then the argType and nullable attributes.
   */
  public static final int[] STYLEABLE_IDS_B = new int[]{16842755, 16843245, androidx.navigation.common.R.attr.argType, androidx.navigation.common.R.attr.nullable};

  /**
   * One numeric id, then the action, mimeType and uri attributes.
   */
  public static final int[] STYLEABLE_IDS_C = new int[]{16844014, androidx.navigation.common.R.attr.action, androidx.navigation.common.R.attr.mimeType, androidx.navigation.common.R.attr.uri};

  /**
   * A single entry, so its only index is 0.
   */
  public static final int[] STYLEABLE_IDS_D = new int[]{androidx.navigation.common.R.attr.startDestination};

  /**
   * Its second entry is the same numeric id as the first entry of STYLEABLE_IDS_A, followed by
   * route.
   */
  public static final int[] STYLEABLE_IDS_E = new int[]{16842753, 16842960, androidx.navigation.common.R.attr.route};

}
