package sy.com.permission;

public final class R {
    private R() {}

    public static final class string{

        public final static int permissions_denied_tips= 2131624135;
        public  final static int permissions_denied_storage = 2131624134;
        public  final static int permissions_denied_camera = 2131624131;
        public  final static int permissions_denied_audio = 2131624130;
        public  final static int permissions_denied_phone = 2131624133;
        public  final static int permissions_denied_location = 2131624132;

        private string() {}
    }
}
