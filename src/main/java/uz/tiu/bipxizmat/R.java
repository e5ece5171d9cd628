package uz.tiu.bipxizmat;

public final class R {

    public static final class layout {
        public static final int activity_main = 0x7f020000;
    }

    public static final class id {
        public static final int salom = 0x7f040000;
        public static final int hisob = 0x7f040001;
        public static final int tugma = 0x7f040002;
    }

    public static final class string {
        public static final int app_name = 0x7f030000;
        public static final int salom = 0x7f030003;
        public static final int mehmon = 0x7f030002;
        public static final int tugma = 0x7f030004;
        public static final int hisob = 0x7f030001;
    }
}
