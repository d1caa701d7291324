package ccit.security.bssp.bean;

public class DecP7SignOutInfo {
}
