package top.fenrerix.luban;

final public class R {
    private R(){}

    public static final class string {
        public static final int app_name = 2131820741;
        private string(){}
    }


}
