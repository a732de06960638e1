package valvadex.ai_progetto2003.BASSWAR;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int basso=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int more=0x7f020003;
        public static final int one=0x7f020004;
        public static final int start=0x7f020005;
        public static final int three=0x7f020006;
        public static final int transparent=0x7f020007;
        public static final int transparent2=0x7f020008;
        public static final int two=0x7f020009;
        public static final int wb=0x7f02000a;
    }
    public static final class id {
        public static final int BannerView=0x7f060005;
        public static final int a=0x7f060001;
        public static final int apps=0x7f060009;
        public static final int d=0x7f060002;
        public static final int e=0x7f060000;
        public static final int g=0x7f060003;
        public static final int more=0x7f060008;
        public static final int one=0x7f06000a;
        public static final int start=0x7f060006;
        public static final int stop=0x7f060004;
        public static final int three=0x7f06000c;
        public static final int two=0x7f06000b;
        public static final int wb=0x7f060007;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int main2=0x7f030001;
    }
    public static final class raw {
        public static final int a=0x7f040000;
        public static final int d=0x7f040001;
        public static final int e=0x7f040002;
        public static final int g=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
