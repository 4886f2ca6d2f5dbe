// Stand-in of the runtime that loads the module: type tests and casts of values.
package org.ballerinalang.jvm;

import java.util.List;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;

public class TypeChecker {

    public static boolean checkIsType(Object value, BType type) {
        if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).getMemberTypes()) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        }
        if (type == BTypes.typeJSON) {
            return isJSON(value);
        }
        if (type == BTypes.typeError) {
            return value instanceof ErrorValue;
        }
        // Any type other than a union, json, error or handle gives false in this stub, even for a
        // String tested against string, unlike the Ballerina runtime, which checks every type.
        return type == BTypes.typeHandle && value instanceof HandleValue;
    }

    public static Object checkCast(Object value, BType type) {
        if (checkIsType(value, type)) {
            return value;
        }
        throw new ErrorValue("incompatible types: '" + value + "' cannot be cast to '" + type + "'");
    }

    private static boolean isJSON(Object value) {
        if (value == null || value instanceof String || value instanceof Long || value instanceof Double
                || value instanceof Boolean) {
            return true;
        }
        if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).values().stream().allMatch(TypeChecker::isJSON);
        }
        return value instanceof ArrayValue && ((List<?>) value).stream().allMatch(TypeChecker::isJSON);
    }
}
