// Stand-in for GeckoLib's MolangParser: the named Molang values (suppliers) that models set; nothing parses animations here.
package software.bernie.geckolib.core.molang;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.DoubleSupplier;

public class MolangParser {
    public static final MolangParser INSTANCE = new MolangParser();

    private final Map<String, DoubleSupplier> values = new ConcurrentHashMap<>();

    /** Sets (or replaces) the supplier behind a value such as "query.damage_amount". */
    public void setValue(String name, DoubleSupplier value) {
        values.put(name, value);
    }

    /** The value's current reading; 0 when it was never set, as Molang reads unset variables. */
    public double getValue(String name) {
        DoubleSupplier value = values.get(name);
        return value == null ? 0 : value.getAsDouble();
    }
}
