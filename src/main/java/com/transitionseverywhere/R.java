package com.transitionseverywhere;

public final class R {
   public static final class attr {
      public static int attrRes01 = 2130969639;
      public static int attrRes02 = 2130969515;
      public static int attrRes03 = 2130969923;
      public static int attrRes04 = 2130968902;
      public static int attrRes05 = 2130969004;
      public static int attrRes06 = 2130968928;
      public static int attrRes07 = 2130969377;
      public static int attrRes08 = 2130969948;
      public static int attrRes09 = 2130968927;
      public static int attrRes10 = 2130968871;
      public static int attrRes11 = 2130969817;
      public static int attrRes12 = 2130969053;
      public static int attrRes13 = 2130969376;
      public static int attrRes14 = 2130969951;
      public static int attrRes15 = 2130969363;
      public static int attrRes16 = 2130968949;
      public static int attrRes17 = 2130969468;
      public static int attrRes18 = 2130968926;
      public static int attrRes19 = 2130969512;
      public static int attrRes20 = 2130969944;
      public static int attrRes21 = 2130969818;
      public static int attrRes22 = 2130969513;
      public static int attrRes23 = 2130969819;
      public static int attrRes24 = 2130969625;
      public static int attrRes25 = 2130969319;
   }

   public static final class id {
      public static int idRes01 = 2131298313;
      public static int idRes02 = 2131298143;
      public static int idRes03 = 2131298326;
      public static int idRes04 = 2131296842;
      public static int idRes05 = 2131297783;
      public static int idRes06 = 2131296979;
      public static int idRes07 = 2131297978;
      public static int idRes08 = 2131296978;
      public static int idRes09 = 2131296738;
      public static int idRes10 = 2131298321;
      public static int idRes11 = 2131297863;
      public static int idRes12 = 2131297972;
      public static int idRes13 = 2131297970;
      public static int idRes14 = 2131297042;
      public static int idRes15 = 2131298082;
      public static int idRes16 = 2131296977;
      public static int idRes17 = 2131298099;
      public static int idRes18 = 2131298322;
      public static int idRes19 = 2131298111;
      public static int idRes20 = 2131298323;
      public static int idRes21 = 2131298307;
      public static int idRes22 = 2131297865;
   }

   public static final class styleable {
      public static int styleableAttr01 = 2;
      public static int styleableAttr02 = 3;
      public static int styleableAttr03 = 0;
      public static int styleableAttr04 = 1;
      public static int styleableAttr05 = 4;
      public static int styleableAttr06 = 0;
      public static int styleableAttr07 = 1;
      public static int styleableAttr08 = 15;
      public static int styleableAttr09 = 5;
      public static int styleableAttr10 = 2;
      public static int styleableAttr11 = 9;
      public static int styleableAttr12 = 0;
      public static int styleableAttr13 = 0;
      public static int styleableAttr14 = 0;
      public static int styleableAttr15 = 0;
      public static int styleableAttr16 = 6;
      public static int styleableAttr17 = 3;
      public static int styleableAttr18 = 0;
      public static int styleableAttr19 = 7;
      public static int styleableAttr20 = 10;
      public static int styleableAttr21 = 0;
      public static int styleableAttr22 = 0;
      public static int styleableAttr23 = 1;
      public static int styleableAttr24 = 12;
      public static int styleableAttr25 = 2;
      public static int styleableAttr26 = 4;
      public static int styleableAttr27 = 11;
      public static int styleableAttr28 = 14;
      public static int styleableAttr29 = 13;
      public static int styleableAttr30 = 0;
      public static int styleableAttr31 = 1;
      public static int styleableAttr32 = 0;
      public static int styleableAttr33 = 2;
      public static int styleableAttr34 = 8;
      public static int styleableAttr35 = 5;
      public static int styleableAttr36 = 0;
      public static int styleableAttr37 = 1;
      public static int[] styleableSet01 = new int[]{2130969363, 2130969376, 2130969377};
      public static int[] styleableSet02 = new int[]{2130969515};
      public static int[] styleableSet03 = new int[]{2130969512, 2130969513};
      public static int[] styleableSet04 = new int[]{2130968949};
      public static int[] styleableSet05 = new int[]{2130969468};
      public static int[] styleableSet06 = new int[]{2130968871};
      public static int[] styleableSet07 = new int[]{2130969625};
      public static int[] styleableSet08 = new int[0];
      public static int[] styleableSet09 = new int[]{2130969004, 2130969923, 2130969944};
      public static int[] styleableSet10 = new int[]{2130969948};
      public static int[] styleableSet11 = new int[]{2130968926, 2130968927, 2130968928, 2130969817, 2130969818, 2130969819};
      public static int[] styleableSet12 = new int[]{2130969951};
   }
}
