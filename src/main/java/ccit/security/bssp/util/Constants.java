package ccit.security.bssp.util;

public class Constants {
    public static final String SM2_P = "";
    public static final String SM2_A = "";
    public static final String SM2_B = "";
    public static final String SM2_N = "";
    public static final String SM2_G_X = "";
    public static final String SM2_G_Y = "";
    public static final String UserID = "1234567812345678";
}
