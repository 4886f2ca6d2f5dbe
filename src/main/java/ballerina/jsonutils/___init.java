/*
 * Declares this module's record types, builds record values from a type's name, and runs the
 * module's init, start and stop functions on a Strand. $moduleInit and $moduleStart each wrap one
 * of those functions in the same resumable shape. A cancelled strand throws an ErrorValue. A
 * strand holding saved frames pops the topmost one to restore state and return value. A call that
 * leaves the strand yielded pushes a new frame before returning. All frames share the strand's
 * frames array and resumeIndex, so a resume must pop them in reverse order of pushing. Example and
 * the tests call $moduleInit, then $moduleStart.
 */
package ballerina.jsonutils;

import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;

public class ___init {
    /**
     * Two declared fields: attributePrefix of type string and preserveNamespaces of type boolean.
     */
    public static final BRecordType $type$XmlOptions = new BRecordType("XmlOptions",
            Map.of("attributePrefix", BTypes.typeString, "preserveNamespaces", BTypes.typeBoolean));
    // record {}, the row type of fromTable's table
    public static final BRecordType $type$_anonType_0 = new BRecordType("$anonType$0", Map.of());
    // record {}, the row type of externFromTable's table
    public static final BRecordType $type$_anonType_1 = new BRecordType("$anonType$1", Map.of());

    /**
     * Makes a record value of this module from its type's name, on that type, and runs its init.
     */
    public static MapValue<String, Object> createRecordValue(Strand strand, String recordTypeName) {
        MapValue<String, Object> value;
        // Names match exactly, dollar signs included; each case builds the value on its static
        // type and runs that class's $init on the same strand before handing it back.
        switch (recordTypeName) {
            case "XmlOptions":
                value = new $value$XmlOptions<>($type$XmlOptions);
                $value$XmlOptions.$init(strand, value);
                return value;
            case "$anonType$0":
                value = new $value$_anonType_0<>($type$_anonType_0);
                $value$_anonType_0.$init(strand, value);
                return value;
            case "$anonType$1":
                value = new $value$_anonType_1<>($type$_anonType_1);
                $value$_anonType_1.$init(strand, value);
                return value;
            default:
                // An unknown name throws IllegalArgumentException, not an ErrorValue, so Example's
                // catch of ErrorValue does not stop it.
                throw new IllegalArgumentException("no record type " + recordTypeName + " in this module");
        }
    }

    public static Object $moduleInit(Strand strand) {
        // Checked before the frame stack is touched, so a cancelled strand throws without popping
        // or pushing a frame.
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        
        Object ret = null;
        int state = 0;
        
        // A positive resumeIndex means an earlier yield left frames; a caller's frame is pushed
        // after its callee's, so each function pops the topmost one, and a frame of another class
        // there fails the cast.
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            ret = frame._ret;
            state = frame.state;
        }
        // As in fromTable, state 1 is recorded before the call so that a resume repeats it; the
        // error that the module's init function returns, if any, is handed on.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                ret = ballerina_jsonutils__init_(strand);
                // Only a yield skips the return: the break leads to the push below with state 1
                // and the value so far, so on a fresh strand resumeIndex goes from 0 to 1.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return ret;
            default:
                break;
        }
        
        // Reached only when the call yielded or a popped state is not 0, 1 or 2.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = ret;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
    
    /**
     * Same frames and states as $moduleInit, with the module's start function as its one call.
     */
    public static Object $moduleStart(Strand strand) {
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        
        Object ret = null;
        int state = 0;
        
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            ret = frame._ret;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                ret = ballerina_jsonutils__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return ret;
            default:
                break;
        }
        
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = ret;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
    
    /**
     * The module has no globals to set, so its init returns nil.
     */
    public static Object ballerina_jsonutils__init_(Strand strand) {
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        
        Object ret = null;
        int state = 0;
        
        // This frame kind keeps the return value in _0 rather than _ret.
        if (strand.resumeIndex > 0) {
            ballerina_jsonutils__init_Frame frame = (ballerina_jsonutils__init_Frame) strand.frames[--strand.resumeIndex];
            ret = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // State 0 sets nil and falls into case 1's return, so a fresh strand gets nil and
                // no frame is pushed.
                ret = null;
            case 1:
                return ret;
            default:
                break;
        }
        
        ballerina_jsonutils__init_Frame frame = new ballerina_jsonutils__init_Frame();
        frame._0 = ret;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
    
    /**
     * The module has no listeners to start, so its start returns nil.
     */
    public static Object ballerina_jsonutils__start_(Strand strand) {
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        
        Object ret = null;
        int state = 0;
        
        if (strand.resumeIndex > 0) {
            ballerina_jsonutils__start_Frame frame = (ballerina_jsonutils__start_Frame) strand.frames[--strand.resumeIndex];
            ret = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // As in the init function, a fresh call returns nil at once without pushing a
                // frame.
                ret = null;
            case 1:
                return ret;
            default:
                break;
        }
        
        ballerina_jsonutils__start_Frame frame = new ballerina_jsonutils__start_Frame();
        frame._0 = ret;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
    
    /**
     * The module has no listeners to stop, so its stop returns nil.
     */
    public static Object ballerina_jsonutils__stop_(Strand strand) {
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        
        Object ret = null;
        int state = 0;
        
        if (strand.resumeIndex > 0) {
            ballerina_jsonutils__stop_Frame frame = (ballerina_jsonutils__stop_Frame) strand.frames[--strand.resumeIndex];
            ret = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Returns nil without touching the frames on a fresh strand, so resumeIndex stays
                // where it was.
                ret = null;
            case 1:
                return ret;
            default:
                break;
        }
        
        ballerina_jsonutils__stop_Frame frame = new ballerina_jsonutils__stop_Frame();
        frame._0 = ret;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
}
