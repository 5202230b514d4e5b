package unnamed;

/** Styleable attribute id arrays. */
public abstract class AttributeIds {

  /**
   * Values in each array stay in ascending order, and entries are read back by their index in the
   * array.
   */
  public static final int[] STYLEABLE_IDS_A = new int[]{16842960, 2130968954, 2130969018, 2130969031, 2130969224, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969536};

  public static final int[] STYLEABLE_IDS_B = new int[]{16842755, 16843245, 2130968639, 2130969449};

  public static final int[] STYLEABLE_IDS_C = new int[]{16844014, 2130968576, 2130969386, 2130969849};

  public static final int[] STYLEABLE_IDS_D = new int[]{2130969627};

  public static final int[] STYLEABLE_IDS_E = new int[]{16842753, 16842960, 2130969541};

}
