// Stand-in for mclib's IValue: anything in a math expression that has a value.
package com.eliotlash.mclib.math;

public interface IValue {
    double get();
}
