/*
 * Message type with three enum-like fields (mode, priority, unit), each held as a stored int, plus
 * a bit mask recording which fields were set. The static block builds the one default instance and
 * registers it with MessageBase. newBuilder and dynamicMethod derive builders, fresh instances and
 * the schema from that instance. Getters turn stored values into 1-based codes and fall back to 1
 * for anything unknown, while setters store the code and set the field's presence bit.
 */
package unnamed;

public final class ConfigMessage extends MessageBase {
  private static final ConfigMessage DEFAULT_INSTANCE;
  /**
   * Bit 1 marks mode as set, bit 2 unit and bit 4 priority; the setters only OR bits in and never
   * clear them.
   */
  private int presenceBits;
  private int locationSource_;
  private int priority_;
  private int unit_;

  public static ConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ConfigMessageBuilder newBuilder() {
    return ((ConfigMessageBuilder) (DEFAULT_INSTANCE.createBuilder()));
  }

  @Override
  public final Object
      dynamicMethod(int i) {
    // The request code is shifted down by one. Code 1 returns the byte 1, code 3 the schema, 4 a
    // new empty message, 5 a builder over the default instance and 6 the default itself. Code 2
    // and any other value fall through to throw null, which raises NullPointerException.
    switch (i - 1) {
      case 0:
        return ((byte) 1);
      case 2:
        Object[] objArr =
            {
                "", "", ConfigEnumVerifiers.MODE_VERIFIER, "", ConfigEnumVerifiers.UNIT_VERIFIER, "", ConfigEnumVerifiers.PRIORITY_VERIFIER
            };
        return new MessageSchema(
          DEFAULT_INSTANCE,
            "",
            objArr);
      case 3:
        return new ConfigMessage();
      case 4:
        return new ConfigMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
    throw null;
  }

  public final int getUnit() {
    int i = UnitCodes.fromStored(unit_);
    return i == 0 ? 1 : i;
  }

  public final void setUnit(int i) {
    unit_ = UnitCodes.toStored(i);
    presenceBits |= 2;
  }

  static {
    ConfigMessage defaultInstance = new ConfigMessage();
    DEFAULT_INSTANCE = defaultInstance;
    MessageBase.registerDefaultInstance(ConfigMessage.class, defaultInstance);
  }

  public final int getMode() {
    int locationSourceValue = this.locationSource_;
    int locationSource;
    // Stored values 0 to 4 map to codes 1 to 5, and any other stored value maps to 0, which the
    // return turns into 1. Example: setMode(3) stores 2 and getMode returns 3, while a stored 9
    // reads back as 1.
    if (locationSourceValue != 0) {
      if (locationSourceValue != 1) {
        if (locationSourceValue != 2) {
          if (locationSourceValue != 3) {
            if (locationSourceValue != 4) {
              locationSource = 0;
            } else {
              locationSource = 5;
            }
          } else {
            locationSource = 4;
          }
        } else {
          locationSource = 3;
        }
      } else {
        locationSource = 2;
      }
    } else {
      locationSource = 1;
    }
    return locationSource == 0 ? 1 : locationSource;
  }

  /**
   * Same scheme with six codes: stored 0 to 5 read as 1 to 6, and anything else reads as 1;
   * setPriority stores the code minus one.
   */
  public final int getPriority() {
    int priorityValue = this.priority_;
    int priority;
    if (priorityValue != 0) {
      if (priorityValue != 1) {
        if (priorityValue != 2) {
          if (priorityValue != 3) {
            if (priorityValue != 4) {
              if (priorityValue != 5) {
                priority = 0;
              } else {
                priority = 6;
              }
            } else {
              priority = 5;
            }
          } else {
            priority = 4;
          }
        } else {
          priority = 3;
        }
      } else {
        priority = 2;
      }
    } else {
      priority = 1;
    }
    return priority == 0 ? 1 : priority;
  }

  public final void setMode(int i) {
    locationSource_ = i - 1;
    presenceBits |= 1;
  }

  public final void setPriority(int i) {
    priority_ = i - 1;
    presenceBits |= 4;
  }
}
