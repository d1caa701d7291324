/*
 * Integer codes for key-pair generation failures.
 */
package ccit.security.bssp.common;

public class ErrCode {
    /**
     * Static and mutable, so one value is shared by all callers; its start value 0 matches no
     * listed code.
     */
    public static int mKeyPairLastError = 0;
    public static final int UNKNOWN_ERR = 1;
    public static final int KEY_GENKEY_BIG_PARAM_ERR = 2;
    public static final int KEY_GENKEY_POINT_MUL_ERR = 3;
    public static final int KEY_GENKEY_POINT_NOT_ON_CURVE_ERR = 4;
    public static final int KEY_GENKEY_FAILED_ERR = 5;
}
