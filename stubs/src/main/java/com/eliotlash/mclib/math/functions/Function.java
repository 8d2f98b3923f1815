// Stand-in for mclib's Function: a named math function over argument values; subclasses compute get().
package com.eliotlash.mclib.math.functions;

import com.eliotlash.mclib.math.IValue;

public abstract class Function implements IValue {
    protected IValue[] args;
    protected String name;

    public Function(IValue[] args, String name) {
        this.args = args;
        this.name = name;
    }
}
