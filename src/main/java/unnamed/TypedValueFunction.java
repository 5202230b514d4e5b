/*
 * Named script function whose evaluate ignores its channel pair and argument list and returns a
 * value picked by kind. Kind 0 and any value outside 0 to 3 give ScriptValue.DEFAULT, 1 and 2
 * return the function itself, and 3 returns a new NumberValue of 0.0.
 */
package unnamed;

import java.util.List;

/**
 * 处理函数
 */
public final class TypedValueFunction extends ScriptFunction {
    
    public final int kind;

    public TypedValueFunction(
            int kind,
            String name
    ) {
        super(name);
        this.kind = kind;
    }

    @Override
    public final ScriptValue evaluate(
            ChannelPair channelPair,
            List values
    ) {
        switch (this.kind) {
            case 0:
                return ScriptValue.DEFAULT;
            case 1:
                return this;
            case 2:
                return this;
            case 3:
                return new NumberValue(0.0);
        }
        return ScriptValue.DEFAULT;
    }
}
