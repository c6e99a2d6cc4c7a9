package org.draladex.solitaire.master.pro;

public final class R {
	private R() {}

    public static final class color {
		private color() {}

		public static int ic_background_color = 0x7f050011;
		public static int ic_launcher_background = 0x7f050012;
    }

    public static final class drawable {
		private drawable() {}

		public static int ic_launcher = 0x7f070018;
		public static int ic_launcher_foreground = 0x7f070019;
    }

    public static final class mipmap {
		private mipmap() {}

		public static int ic_launcher = 0x7f0b0000;
		public static int ic_launcher_foreground = 0x7f0b0001;
		public static int ic_launcher_round = 0x7f0b0002;
    }

    public static final class string {
		private string() {}

		public static int app_id = 0x7f0c0001;
		public static int app_name = 0x7f0c0002;
    }

    public static final class style {
		private style() {}

		public static int GdxTheme = 0x7f0d0000;
    }
}
