/*
 * Converts XML and table values to JSON for the Ballerina runtime. Each public wrapper calls an
 * extern method, which in turn calls FromXML or FromTable. Every method can suspend: when the
 * strand yields, it saves its locals and a state number in a frame pushed on strand.frames and
 * returns. When it is called again with resumeIndex above zero, it pops that frame and jumps back
 * to the saved state. A wrapper pushes its frame after the extern it called, so resuming pops the
 * wrapper's frame first and then the extern's, and the calls must be replayed in that order.
 */
package ballerina.jsonutils;

import ballerina.java.ballerina_values_to_Java;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.jvm.values.TableValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.stdlib.jsonutils.FromTable;
import org.ballerinalang.stdlib.jsonutils.FromXML;

/**
 * Holds only static methods; any state between calls lives on the Strand passed in.
 */
public class jsonutils {
    
    /**
     * Returns the JSON or error from externFromXML, or, when that result is a handle, the string
     * from ballerina_values_to_Java.toString; if the strand yields, it returns early and leaves a
     * frame to resume from.
     */
    public static Object fromXML(Strand strand, XMLValue x, boolean flag, MapValue options, boolean useDefaults) {
        // The cancel check runs before any frame is popped, so a pending frame stays on
        // strand.frames.
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        
        MapValue xmlOptions = null;
        Object result = null;
        boolean isHandle = false;
        HandleValue handle = null;
        Object ret = null;
        // state picks where execution re-enters the labelled blocks below; 0 means a fresh call.
        int state = 0;
        
        // restore the locals saved when this call last yielded
        if (strand.resumeIndex > 0) {
            // Frames form a stack, so the top one must be this method's fromXMLFrame or the cast
            // throws ClassCastException.
            fromXMLFrame frame = (fromXMLFrame) strand.frames[--strand.resumeIndex];
            ret = frame._0;
            x = frame._1;
            flag = frame._syn0;
            options = frame._2;
            useDefaults = frame._syn1;
            xmlOptions = frame._3;
            result = frame._6;
            isHandle = frame._10;
            handle = frame._12;
            state = frame.state;
        }
        
        suspend: {
            done: {
                afterToString: {
                    callToString: {
                        returnResult: {
                            checkResult: {
                                callExtern: {
                                    // A break out of a labelled block resumes at the statement
                                    // after it, so breaking callExtern re-enters at the extern
                                    // call and breaking callToString re-enters at the toString
                                    // call; unlisted states go straight to saving a frame.
                                    switch (state) {
                                        case 0:
                                            // the flag tells whether options were passed; invert it to mean "use defaults"
                                            useDefaults = !useDefaults;
                                            break;
                                        // State 1 skips the inversion and uses useDefaults as
                                        // restored.
                                        case 1:
                                            break;
                                        case 2:
                                        case 3:
                                        case 4:
                                            break callExtern;
                                        case 5:
                                            break checkResult;
                                        case 6:
                                            break callToString;
                                        case 7:
                                            break afterToString;
                                        case 8:
                                            // States 8 and 10 return null.
                                            ret = null;
                                            break done;
                                        case 9:
                                            break returnResult;
                                        case 10:
                                            ret = null;
                                            break done;
                                        case 11:
                                        case 12:
                                        case 13:
                                            // States 11 to 13 return the restored ret.
                                            break done;
                                        default:
                                            break suspend;
                                    }
                                    // Example: a fresh call with useDefaults false inverts it to
                                    // true, so a default XmlOptions built here replaces the
                                    // options argument; with true it becomes false and the
                                    // caller's options pass through.
                                    if (!useDefaults) {
                                        break callExtern;
                                    }
                                    xmlOptions = new $value$XmlOptions(___init.$type$XmlOptions);
                                    $value$XmlOptions.$init(strand, xmlOptions);
                                    options = xmlOptions;
                                }
                                // state is set before the call so that a yield inside it saves 4,
                                // and a resume repeats the extern call, which then pops its own
                                // frame.
                                state = 4;
                                // Passing true makes externFromXML invert useDefaults to false, so
                                // it uses these options as given rather than building its own.
                                result = externFromXML(strand, x, true, options, true);
                                if (strand.isYielded()) {
                                    break suspend;
                                }
                                // Only a handle result needs converting; JSON and error values are
                                // returned unchanged.
                                isHandle = TypeChecker.checkIsType(result, BTypes.typeHandle);
                            }
                            if (isHandle) {
                                handle = (HandleValue) result;
                                break callToString;
                            }
                            ret = result;
                        }
                        break done;
                    }
                    // Saved as 6 so that a resume repeats the toString call.
                    state = 6;
                    ret = ballerina_values_to_Java.toString(strand, handle, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                }
            }
            return ret;
        }
        
        // save the locals so the call can be resumed
        fromXMLFrame frame = new fromXMLFrame();
        frame._0 = ret;
        frame._1 = x;
        frame._syn0 = flag;
        frame._2 = options;
        frame._syn1 = useDefaults;
        frame._3 = xmlOptions;
        frame._6 = result;
        frame._10 = isHandle;
        frame._12 = handle;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // On a yield during a fresh call, ret is still null.
        return ret;
    }
    
    /**
     * Calls FromXML.fromXML with x and the chosen options and casts the result to json, error or
     * handle; when the strand was blocked on this extern, the value the strand already holds is
     * used instead.
     */
    public static Object externFromXML(Strand strand, XMLValue x, boolean flag, MapValue options, boolean useDefaults) {
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        
        MapValue xmlOptions = null;
        XMLValue xml = null;
        MapValue opts = null;
        Object result = null;
        Object ret = null;
        int state = 0;
        
        if (strand.resumeIndex > 0) {
            externFromXMLFrame frame = (externFromXMLFrame) strand.frames[--strand.resumeIndex];
            ret = frame._0;
            x = frame._1;
            flag = frame._syn0;
            options = frame._2;
            useDefaults = frame._syn1;
            xmlOptions = frame._3;
            xml = frame.$_param_jobject_var0_$;
            opts = frame.$_param_jobject_var1_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        
        suspend: {
            returnResult: {
                callExtern: {
                    // Cases fall through: state 0 inverts useDefaults, states 0 and 1 build
                    // default options when it is true, and states 0 to 3 then copy x and options
                    // into xml and opts; state 4 keeps the restored xml and opts.
                    switch (state) {
                        case 0:
                            useDefaults = !useDefaults;
                        case 1:
                            if (!useDefaults) {
                                break;
                            }
                            xmlOptions = new $value$XmlOptions(___init.$type$XmlOptions);
                            $value$XmlOptions.$init(strand, xmlOptions);
                            options = xmlOptions;
                        case 2:
                        case 3:
                            break;
                        case 4:
                            break callExtern;
                        case 5:
                            // States 5 and 6 return the restored ret without calling again.
                            break returnResult;
                        case 6:
                            return ret;
                        default:
                            break suspend;
                    }
                    xml = x;
                    opts = options;
                }
                try {
                    // Recorded before the call so that a yield resumes at this same call.
                    state = 4;
                    // The value from a blocked extern call arrives in strand.returnValue; clearing
                    // the flag makes the next call run FromXML again.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        result = FromXML.fromXML(xml, opts);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object value = result;
                    // plain Java objects are wrapped as handles
                    if (!(value instanceof ErrorValue) && !(value instanceof Number) && !(value instanceof Boolean)
                            && !(value instanceof SimpleValue) && value != null && !(value instanceof RefValue)) {
                        value = new HandleValue(value);
                    }
                    BType[] memberTypes = new BType[3];
                    memberTypes[0] = BTypes.typeJSON;
                    memberTypes[1] = BTypes.typeError;
                    memberTypes[2] = BTypes.typeHandle;
                    // A value outside json, error and handle fails checkCast.
                    ret = TypeChecker.checkCast(value, new BUnionType(memberTypes, 1));
                } catch (ErrorValue error) {
                    throw error;
                } catch (Throwable e) {
                    throw BallerinaErrors.createInteropError(e);
                }
            }
            return ret;
        }
        
        externFromXMLFrame frame = new externFromXMLFrame();
        frame._0 = ret;
        frame._1 = x;
        frame._syn0 = flag;
        frame._2 = options;
        frame._syn1 = useDefaults;
        frame._3 = xmlOptions;
        frame.$_param_jobject_var0_$ = xml;
        frame.$_param_jobject_var1_$ = opts;
        frame.$_ret_jobject_var_$ = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
    
    /**
     * Wraps externFromTable, passing true for flag, and returns its JSON result; on a yield it
     * saves a frame with state 1.
     */
    public static Object fromTable(Strand strand, TableValue tableValue, boolean flag) {
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        
        Object result = null;
        int state = 0;
        
        if (strand.resumeIndex > 0) {
            fromTableFrame frame = (fromTableFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            tableValue = frame._1;
            flag = frame._syn0;
            state = frame.state;
        }
        // States 0 and 1 run the call and, without a yield, fall through to the return; states 2
        // to 4 return the restored result, and other states only save a frame.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = externFromTable(strand, tableValue, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        
        fromTableFrame frame = new fromTableFrame();
        frame._0 = result;
        frame._1 = tableValue;
        frame._syn0 = flag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    
    /**
     * Converts table with FromTable.fromTable and casts the result to json, reusing
     * strand.returnValue when the strand was blocked on this extern.
     */
    public static Object externFromTable(Strand strand, TableValue tableValue, boolean flag) {
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        
        TableValue table = null;
        Object result = null;
        Object ret = null;
        int state = 0;
        
        if (strand.resumeIndex > 0) {
            externFromTableFrame frame = (externFromTableFrame) strand.frames[--strand.resumeIndex];
            ret = frame._0;
            tableValue = frame._1;
            flag = frame._syn0;
            table = frame.$_param_jobject_var0_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        
        suspend: {
            returnResult: {
                // State 0 copies tableValue into table; state 1 reuses the restored table; states
                // 2 and 3 return the restored ret.
                switch (state) {
                    case 0:
                        table = tableValue;
                        break;
                    case 1:
                        break;
                    case 2:
                        break returnResult;
                    case 3:
                        return ret;
                    default:
                        break suspend;
                }
                try {
                    // Saving 1 makes a resume skip the copy and repeat the call with the restored
                    // table.
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        // Clearing the flag means only one resumed call takes the stored return
                        // value.
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        result = FromTable.fromTable(table);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // A result that is not json fails this cast.
                    ret = TypeChecker.checkCast(result, BTypes.typeJSON);
                } catch (ErrorValue error) {
                    // As in externFromXML, errors pass through and other throwables become interop
                    // errors.
                    throw error;
                } catch (Throwable e) {
                    throw BallerinaErrors.createInteropError(e);
                }
            }
            return ret;
        }
        
        // Lets the next call with resumeIndex above zero restore table, result and state.
        externFromTableFrame frame = new externFromTableFrame();
        frame._0 = ret;
        frame._1 = tableValue;
        frame._syn0 = flag;
        frame.$_param_jobject_var0_$ = table;
        frame.$_ret_jobject_var_$ = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
}
