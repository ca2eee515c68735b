package com.blankj.utilcode;

public final class R {
    public static final class anim {
        public static int animId2130772008 = 2130772008;
        public static int animId2130771969 = 2130771969;
        public static int animId2130771974 = 2130771974;
        public static int animId2130771972 = 2130771972;
        public static int animId2130771979 = 2130771979;
        public static int animId2130771971 = 2130771971;
        public static int animId2130771968 = 2130771968;
        public static int animId2130771975 = 2130771975;
        public static int animId2130771978 = 2130771978;
        public static int animId2130771977 = 2130771977;
        public static int animId2130771973 = 2130771973;
        public static int animId2130772005 = 2130772005;
        public static int animId2130771970 = 2130771970;
        public static int animId2130772006 = 2130772006;
        public static int animId2130772007 = 2130772007;
        public static int animId2130771976 = 2130771976;
    
    }

    public static final class animator {
        public static int animatorId2130837505 = 2130837505;
        public static int animatorId2130837526 = 2130837526;
        public static int animatorId2130837518 = 2130837518;
        public static int animatorId2130837517 = 2130837517;
        public static int animatorId2130837504 = 2130837504;
        public static int animatorId2130837527 = 2130837527;
        public static int animatorId2130837529 = 2130837529;
        public static int animatorId2130837520 = 2130837520;
        public static int animatorId2130837506 = 2130837506;
        public static int animatorId2130837528 = 2130837528;
    
    }

    public static final class attr {
        public static int attrId2130969034 = 2130969034;
        public static int attrId2130968593 = 2130968593;
        public static int attrId2130969832 = 2130969832;
        public static int attrId2130969699 = 2130969699;
        public static int attrId2130969880 = 2130969880;
        public static int attrId2130968677 = 2130968677;
        public static int attrId2130969852 = 2130969852;
        public static int attrId2130968618 = 2130968618;
        public static int attrId2130969498 = 2130969498;
        public static int attrId2130969454 = 2130969454;
        public static int attrId2130968656 = 2130968656;
        public static int attrId2130968877 = 2130968877;
        public static int attrId2130968906 = 2130968906;
        public static int attrId2130969841 = 2130969841;
        public static int attrId2130969850 = 2130969850;
        public static int attrId2130969693 = 2130969693;
        public static int attrId2130968591 = 2130968591;
        public static int attrId2130968598 = 2130968598;
        public static int attrId2130968698 = 2130968698;
        public static int attrId2130968577 = 2130968577;
        public static int attrId2130969861 = 2130969861;
        public static int attrId2130968932 = 2130968932;
        public static int attrId2130969846 = 2130969846;
        public static int attrId2130968787 = 2130968787;
        public static int attrId2130969925 = 2130969925;
        public static int attrId2130968952 = 2130968952;
        public static int attrId2130968582 = 2130968582;
        public static int attrId2130969621 = 2130969621;
        public static int attrId2130968687 = 2130968687;
        public static int attrId2130968950 = 2130968950;
        public static int attrId2130969669 = 2130969669;
        public static int attrId2130969650 = 2130969650;
        public static int attrId2130969287 = 2130969287;
        public static int attrId2130969687 = 2130969687;
        public static int attrId2130968767 = 2130968767;
        public static int attrId2130969192 = 2130969192;
        public static int attrId2130969613 = 2130969613;
        public static int attrId2130968944 = 2130968944;
        public static int attrId2130969995 = 2130969995;
        public static int attrId2130968946 = 2130968946;
        public static int attrId2130968631 = 2130968631;
        public static int attrId2130968809 = 2130968809;
        public static int attrId2130969697 = 2130969697;
        public static int attrId2130969490 = 2130969490;
        public static int attrId2130969842 = 2130969842;
        public static int attrId2130968717 = 2130968717;
        public static int attrId2130968746 = 2130968746;
        public static int attrId2130968712 = 2130968712;
        public static int attrId2130969433 = 2130969433;
        public static int attrId2130968899 = 2130968899;
        public static int attrId2130969041 = 2130969041;
        public static int attrId2130969685 = 2130969685;
        public static int attrId2130968732 = 2130968732;
        public static int attrId2130969009 = 2130969009;
        public static int attrId2130968956 = 2130968956;
        public static int attrId2130969862 = 2130969862;
        public static int attrId2130968992 = 2130968992;
        public static int attrId2130968669 = 2130968669;
        public static int attrId2130969884 = 2130969884;
        public static int attrId2130969038 = 2130969038;
        public static int attrId2130969016 = 2130969016;
        public static int attrId2130969836 = 2130969836;
        public static int attrId2130969494 = 2130969494;
        public static int attrId2130968774 = 2130968774;
        public static int attrId2130969627 = 2130969627;
        public static int attrId2130968636 = 2130968636;
        public static int attrId2130968580 = 2130968580;
        public static int attrId2130968917 = 2130968917;
        public static int attrId2130969012 = 2130969012;
        public static int attrId2130969502 = 2130969502;
        public static int attrId2130969191 = 2130969191;
        public static int attrId2130968673 = 2130968673;
        public static int attrId2130969295 = 2130969295;
        public static int attrId2130968951 = 2130968951;
        public static int attrId2130968703 = 2130968703;
        public static int attrId2130969843 = 2130969843;
        public static int attrId2130969826 = 2130969826;
        public static int attrId2130969957 = 2130969957;
        public static int attrId2130968761 = 2130968761;
        public static int attrId2130969863 = 2130969863;
        public static int attrId2130969489 = 2130969489;
        public static int attrId2130968713 = 2130968713;
        public static int attrId2130968988 = 2130968988;
        public static int attrId2130968817 = 2130968817;
        public static int attrId2130968872 = 2130968872;
        public static int attrId2130969077 = 2130969077;
        public static int attrId2130969877 = 2130969877;
        public static int attrId2130968621 = 2130968621;
        public static int attrId2130969883 = 2130969883;
        public static int attrId2130968759 = 2130968759;
        public static int attrId2130969460 = 2130969460;
        public static int attrId2130968749 = 2130968749;
        public static int attrId2130968827 = 2130968827;
        public static int attrId2130969686 = 2130969686;
        public static int attrId2130969035 = 2130969035;
        public static int attrId2130968739 = 2130968739;
        public static int attrId2130969645 = 2130969645;
        public static int attrId2130968945 = 2130968945;
        public static int attrId2130968771 = 2130968771;
        public static int attrId2130968730 = 2130968730;
        public static int attrId2130968942 = 2130968942;
        public static int attrId2130969294 = 2130969294;
        public static int attrId2130969282 = 2130969282;
        public static int attrId2130968616 = 2130968616;
        public static int attrId2130969259 = 2130969259;
        public static int attrId2130968948 = 2130968948;
        public static int attrId2130969628 = 2130969628;
        public static int attrId2130969326 = 2130969326;
        public static int attrId2130969943 = 2130969943;
        public static int attrId2130969653 = 2130969653;
        public static int attrId2130969061 = 2130969061;
        public static int attrId2130969036 = 2130969036;
        public static int attrId2130969881 = 2130969881;
        public static int attrId2130969455 = 2130969455;
        public static int attrId2130969065 = 2130969065;
        public static int attrId2130969062 = 2130969062;
        public static int attrId2130968991 = 2130968991;
        public static int attrId2130969823 = 2130969823;
        public static int attrId2130969431 = 2130969431;
        public static int attrId2130969462 = 2130969462;
        public static int attrId2130968804 = 2130968804;
        public static int attrId2130968770 = 2130968770;
        public static int attrId2130969853 = 2130969853;
        public static int attrId2130968835 = 2130968835;
        public static int attrId2130969025 = 2130969025;
        public static int attrId2130969026 = 2130969026;
        public static int attrId2130968777 = 2130968777;
        public static int attrId2130968766 = 2130968766;
        public static int attrId2130969848 = 2130969848;
        public static int attrId2130969831 = 2130969831;
        public static int attrId2130968680 = 2130968680;
        public static int attrId2130969297 = 2130969297;
        public static int attrId2130969828 = 2130969828;
        public static int attrId2130969963 = 2130969963;
        public static int attrId2130968672 = 2130968672;
        public static int attrId2130968681 = 2130968681;
        public static int attrId2130969955 = 2130969955;
        public static int attrId2130969495 = 2130969495;
        public static int attrId2130969935 = 2130969935;
        public static int attrId2130968989 = 2130968989;
        public static int attrId2130968694 = 2130968694;
        public static int attrId2130968668 = 2130968668;
        public static int attrId2130968695 = 2130968695;
        public static int attrId2130969292 = 2130969292;
        public static int attrId2130969364 = 2130969364;
        public static int attrId2130968617 = 2130968617;
        public static int attrId2130969365 = 2130969365;
        public static int attrId2130968894 = 2130968894;
        public static int attrId2130968997 = 2130968997;
        public static int attrId2130968612 = 2130968612;
        public static int attrId2130969632 = 2130969632;
        public static int attrId2130969993 = 2130969993;
        public static int attrId2130968794 = 2130968794;
        public static int attrId2130968760 = 2130968760;
        public static int attrId2130969037 = 2130969037;
        public static int attrId2130969634 = 2130969634;
        public static int attrId2130969610 = 2130969610;
        public static int attrId2130968929 = 2130968929;
        public static int attrId2130969825 = 2130969825;
        public static int attrId2130968699 = 2130968699;
        public static int attrId2130969654 = 2130969654;
        public static int attrId2130968587 = 2130968587;
        public static int attrId2130969349 = 2130969349;
        public static int attrId2130968816 = 2130968816;
        public static int attrId2130968638 = 2130968638;
        public static int attrId2130969844 = 2130969844;
        public static int attrId2130968719 = 2130968719;
        public static int attrId2130969059 = 2130969059;
        public static int attrId2130968716 = 2130968716;
        public static int attrId2130968600 = 2130968600;
        public static int attrId2130969666 = 2130969666;
        public static int attrId2130969019 = 2130969019;
        public static int attrId2130969679 = 2130969679;
        public static int attrId2130969057 = 2130969057;
        public static int attrId2130969990 = 2130969990;
        public static int attrId2130969580 = 2130969580;
        public static int attrId2130968579 = 2130968579;
        public static int attrId2130969280 = 2130969280;
        public static int attrId2130968776 = 2130968776;
        public static int attrId2130969506 = 2130969506;
        public static int attrId2130968604 = 2130968604;
        public static int attrId2130968725 = 2130968725;
        public static int attrId2130969651 = 2130969651;
        public static int attrId2130969245 = 2130969245;
        public static int attrId2130969636 = 2130969636;
        public static int attrId2130969989 = 2130969989;
        public static int attrId2130968936 = 2130968936;
        public static int attrId2130969834 = 2130969834;
        public static int attrId2130968998 = 2130968998;
        public static int attrId2130968576 = 2130968576;
        public static int attrId2130969855 = 2130969855;
        public static int attrId2130969689 = 2130969689;
        public static int attrId2130968595 = 2130968595;
        public static int attrId2130969869 = 2130969869;
        public static int attrId2130968722 = 2130968722;
        public static int attrId2130969965 = 2130969965;
        public static int attrId2130968763 = 2130968763;
        public static int attrId2130969051 = 2130969051;
        public static int attrId2130969587 = 2130969587;
        public static int attrId2130968869 = 2130968869;
        public static int attrId2130969276 = 2130969276;
        public static int attrId2130969682 = 2130969682;
        public static int attrId2130968904 = 2130968904;
        public static int attrId2130969833 = 2130969833;
        public static int attrId2130969633 = 2130969633;
        public static int attrId2130968900 = 2130968900;
        public static int attrId2130969201 = 2130969201;
        public static int attrId2130969428 = 2130969428;
        public static int attrId2130969039 = 2130969039;
        public static int attrId2130969199 = 2130969199;
        public static int attrId2130968674 = 2130968674;
        public static int attrId2130968615 = 2130968615;
        public static int attrId2130969661 = 2130969661;
        public static int attrId2130969838 = 2130969838;
        public static int attrId2130969459 = 2130969459;
        public static int attrId2130968724 = 2130968724;
        public static int attrId2130969692 = 2130969692;
        public static int attrId2130969488 = 2130969488;
        public static int attrId2130968744 = 2130968744;
        public static int attrId2130968671 = 2130968671;
        public static int attrId2130968808 = 2130968808;
        public static int attrId2130968813 = 2130968813;
        public static int attrId2130968661 = 2130968661;
        public static int attrId2130969868 = 2130969868;
        public static int attrId2130969463 = 2130969463;
        public static int attrId2130968583 = 2130968583;
        public static int attrId2130969677 = 2130969677;
        public static int attrId2130969678 = 2130969678;
        public static int attrId2130968764 = 2130968764;
        public static int attrId2130968934 = 2130968934;
        public static int attrId2130969021 = 2130969021;
        public static int attrId2130969684 = 2130969684;
        public static int attrId2130969063 = 2130969063;
        public static int attrId2130969033 = 2130969033;
        public static int attrId2130969658 = 2130969658;
        public static int attrId2130968738 = 2130968738;
        public static int attrId2130968954 = 2130968954;
        public static int attrId2130969670 = 2130969670;
        public static int attrId2130968953 = 2130968953;
        public static int attrId2130968639 = 2130968639;
        public static int attrId2130968586 = 2130968586;
        public static int attrId2130968601 = 2130968601;
        public static int attrId2130968779 = 2130968779;
        public static int attrId2130969646 = 2130969646;
        public static int attrId2130969588 = 2130969588;
        public static int attrId2130969623 = 2130969623;
        public static int attrId2130968806 = 2130968806;
        public static int attrId2130969656 = 2130969656;
        public static int attrId2130969429 = 2130969429;
        public static int attrId2130969630 = 2130969630;
        public static int attrId2130969291 = 2130969291;
        public static int attrId2130969451 = 2130969451;
        public static int attrId2130968814 = 2130968814;
        public static int attrId2130969998 = 2130969998;
        public static int attrId2130969052 = 2130969052;
        public static int attrId2130969992 = 2130969992;
        public static int attrId2130968683 = 2130968683;
        public static int attrId2130969519 = 2130969519;
        public static int attrId2130968733 = 2130968733;
        public static int attrId2130969193 = 2130969193;
        public static int attrId2130968635 = 2130968635;
        public static int attrId2130969285 = 2130969285;
        public static int attrId2130969647 = 2130969647;
        public static int attrId2130968993 = 2130968993;
        public static int attrId2130969015 = 2130969015;
        public static int attrId2130969074 = 2130969074;
        public static int attrId2130968773 = 2130968773;
        public static int attrId2130969014 = 2130969014;
        public static int attrId2130969696 = 2130969696;
        public static int attrId2130968811 = 2130968811;
        public static int attrId2130968999 = 2130968999;
        public static int attrId2130969867 = 2130969867;
        public static int attrId2130968870 = 2130968870;
        public static int attrId2130968805 = 2130968805;
        public static int attrId2130969499 = 2130969499;
        public static int attrId2130969350 = 2130969350;
        public static int attrId2130969942 = 2130969942;
        public static int attrId2130968622 = 2130968622;
        public static int attrId2130969458 = 2130969458;
        public static int attrId2130969279 = 2130969279;
        public static int attrId2130969649 = 2130969649;
        public static int attrId2130968701 = 2130968701;
        public static int attrId2130968602 = 2130968602;
        public static int attrId2130969586 = 2130969586;
        public static int attrId2130968935 = 2130968935;
        public static int attrId2130969464 = 2130969464;
        public static int attrId2130968682 = 2130968682;
        public static int attrId2130968606 = 2130968606;
        public static int attrId2130969631 = 2130969631;
        public static int attrId2130968697 = 2130968697;
        public static int attrId2130968585 = 2130968585;
        public static int attrId2130969589 = 2130969589;
        public static int attrId2130968649 = 2130968649;
        public static int attrId2130969840 = 2130969840;
        public static int attrId2130968852 = 2130968852;
        public static int attrId2130968762 = 2130968762;
        public static int attrId2130969202 = 2130969202;
        public static int attrId2130968650 = 2130968650;
        public static int attrId2130968795 = 2130968795;
        public static int attrId2130968780 = 2130968780;
        public static int attrId2130969465 = 2130969465;
        public static int attrId2130969845 = 2130969845;
        public static int attrId2130969200 = 2130969200;
        public static int attrId2130969024 = 2130969024;
        public static int attrId2130969997 = 2130969997;
        public static int attrId2130968693 = 2130968693;
        public static int attrId2130969078 = 2130969078;
        public static int attrId2130968791 = 2130968791;
        public static int attrId2130969996 = 2130969996;
        public static int attrId2130968765 = 2130968765;
        public static int attrId2130968675 = 2130968675;
        public static int attrId2130968581 = 2130968581;
        public static int attrId2130969198 = 2130969198;
        public static int attrId2130968995 = 2130968995;
        public static int attrId2130969592 = 2130969592;
    
		public static int attrId2130968684 = 2130968684;

		public static int attrId2130969001 = 2130969001;

		public static int attrId2130968734 = 2130968734;

		public static int attrId2130968652 = 2130968652;

		public static int attrId2130969837 = 2130969837;

		public static int attrId2130968718 = 2130968718;

		public static int attrId2130968667 = 2130968667;

		public static int attrId2130968937 = 2130968937;

		public static int attrId2130968691 = 2130968691;

		public static int attrId2130968623 = 2130968623;

		public static int attrId2130968938 = 2130968938;

		public static int attrId2130968947 = 2130968947;

		public static int attrId2130969928 = 2130969928;

		public static int attrId2130968821 = 2130968821;

		public static int attrId2130969882 = 2130969882;

		public static int attrId2130969824 = 2130969824;

		public static int attrId2130969683 = 2130969683;

		public static int attrId2130968903 = 2130968903;

		public static int attrId2130968685 = 2130968685;

		public static int attrId2130968700 = 2130968700;

		public static int attrId2130968834 = 2130968834;

		public static int attrId2130968588 = 2130968588;

		public static int attrId2130969505 = 2130969505;

		public static int attrId2130968578 = 2130968578;

		public static int attrId2130969267 = 2130969267;

		public static int attrId2130968810 = 2130968810;

		public static int attrId2130968608 = 2130968608;

		public static int attrId2130969839 = 2130969839;

		public static int attrId2130969879 = 2130969879;

		public static int attrId2130969504 = 2130969504;

		public static int attrId2130968589 = 2130968589;

		public static int attrId2130969449 = 2130969449;

		public static int attrId2130968642 = 2130968642;

		public static int attrId2130969497 = 2130969497;

		public static int attrId2130968634 = 2130968634;

		public static int attrId2130969079 = 2130969079;

		public static int attrId2130969698 = 2130969698;

		public static int attrId2130968679 = 2130968679;

		public static int attrId2130968768 = 2130968768;

		public static int attrId2130969673 = 2130969673;

		public static int attrId2130968676 = 2130968676;

		public static int attrId2130969013 = 2130969013;

		public static int attrId2130969054 = 2130969054;

		public static int attrId2130968714 = 2130968714;

		public static int attrId2130969196 = 2130969196;

		public static int attrId2130968599 = 2130968599;

		public static int attrId2130968607 = 2130968607;

		public static int attrId2130969695 = 2130969695;

		public static int attrId2130969994 = 2130969994;

		public static int attrId2130969691 = 2130969691;

		public static int attrId2130969930 = 2130969930;

		public static int attrId2130969060 = 2130969060;

		public static int attrId2130968819 = 2130968819;

		public static int attrId2130969085 = 2130969085;

		public static int attrId2130969045 = 2130969045;

		public static int attrId2130968990 = 2130968990;

		public static int attrId2130969655 = 2130969655;

		public static int attrId2130969605 = 2130969605;

		public static int attrId2130968930 = 2130968930;

		public static int attrId2130968916 = 2130968916;

		public static int attrId2130969496 = 2130969496;

		public static int attrId2130968611 = 2130968611;

		public static int attrId2130968609 = 2130968609;

		public static int attrId2130969029 = 2130969029;

		public static int attrId2130969028 = 2130969028;

		public static int attrId2130969578 = 2130969578;

		public static int attrId2130969032 = 2130969032;

		public static int attrId2130968968 = 2130968968;

		public static int attrId2130969874 = 2130969874;

		public static int attrId2130968833 = 2130968833;

		public static int attrId2130968665 = 2130968665;

		public static int attrId2130969031 = 2130969031;

		public static int attrId2130968740 = 2130968740;

		public static int attrId2130968630 = 2130968630;

		public static int attrId2130969690 = 2130969690;

		public static int attrId2130969991 = 2130969991;

		public static int attrId2130968736 = 2130968736;

		public static int attrId2130968731 = 2130968731;

		public static int attrId2130968596 = 2130968596;

		public static int attrId2130968590 = 2130968590;

		public static int attrId2130969447 = 2130969447;

		public static int attrId2130969611 = 2130969611;

		public static int attrId2130968901 = 2130968901;

		public static int attrId2130968735 = 2130968735;

		public static int attrId2130968905 = 2130968905;

		public static int attrId2130968994 = 2130968994;

		public static int attrId2130968775 = 2130968775;

		public static int attrId2130968933 = 2130968933;

		public static int attrId2130969020 = 2130969020;

		public static int attrId2130968597 = 2130968597;

		public static int attrId2130968873 = 2130968873;

		public static int attrId2130969926 = 2130969926;

		public static int attrId2130968741 = 2130968741;

		public static int attrId2130968702 = 2130968702;

		public static int attrId2130968743 = 2130968743;

		public static int attrId2130969637 = 2130969637;

		public static int attrId2130969694 = 2130969694;

		public static int attrId2130969579 = 2130969579;

		public static int attrId2130968868 = 2130968868;

		public static int attrId2130969662 = 2130969662;

		public static int attrId2130969676 = 2130969676;

		public static int attrId2130968678 = 2130968678;

		public static int attrId2130969591 = 2130969591;

		public static int attrId2130969258 = 2130969258;

		public static int attrId2130968879 = 2130968879;

		public static int attrId2130968878 = 2130968878;

		public static int attrId2130969885 = 2130969885;

		public static int attrId2130969040 = 2130969040;

		public static int attrId2130969614 = 2130969614;

		public static int attrId2130969675 = 2130969675;

		public static int attrId2130969005 = 2130969005;

		public static int attrId2130968748 = 2130968748;

		public static int attrId2130969829 = 2130969829;

		public static int attrId2130968603 = 2130968603;

		public static int attrId2130968861 = 2130968861;

		public static int attrId2130969671 = 2130969671;

		public static int attrId2130969878 = 2130969878;

		public static int attrId2130969672 = 2130969672;

		public static int attrId2130968837 = 2130968837;

		public static int attrId2130969286 = 2130969286;

		public static int attrId2130968750 = 2130968750;

		public static int attrId2130968651 = 2130968651;

		public static int attrId2130969688 = 2130969688;

		public static int attrId2130968788 = 2130968788;

		public static int attrId2130968778 = 2130968778;

		public static int attrId2130968747 = 2130968747;

		public static int attrId2130968737 = 2130968737;

		public static int attrId2130969924 = 2130969924;

		public static int attrId2130969674 = 2130969674;

		public static int attrId2130969873 = 2130969873;

		public static int attrId2130968745 = 2130968745;

		public static int attrId2130969622 = 2130969622;

		public static int attrId2130969886 = 2130969886;

		public static int attrId2130968692 = 2130968692;

		public static int attrId2130969409 = 2130969409;

		public static int attrId2130969266 = 2130969266;

		public static int attrId2130969517 = 2130969517;

		public static int attrId2130969872 = 2130969872;

		public static int attrId2130968920 = 2130968920;

		public static int attrId2130969660 = 2130969660;

		public static int attrId2130969827 = 2130969827;

		public static int attrId2130968637 = 2130968637;

		public static int attrId2130969681 = 2130969681;

		public static int attrId2130968592 = 2130968592;

		public static int attrId2130969438 = 2130969438;

		public static int attrId2130968584 = 2130968584;

		public static int attrId2130969353 = 2130969353;

		public static int attrId2130969290 = 2130969290;

		public static int attrId2130969080 = 2130969080;

		public static int attrId2130969298 = 2130969298;

		public static int attrId2130969461 = 2130969461;

		public static int attrId2130969288 = 2130969288;

		public static int attrId2130969289 = 2130969289;

		public static int attrId2130968924 = 2130968924;

		public static int attrId2130969927 = 2130969927;

		public static int attrId2130969342 = 2130969342;

		public static int attrId2130968726 = 2130968726;

		public static int attrId2130969830 = 2130969830;

		public static int attrId2130968803 = 2130968803;

		public static int attrId2130969847 = 2130969847;

		public static int attrId2130969657 = 2130969657;
	
    }

    public static final class color {
		public static int colorId2131099674 = 2131099674;

		public static int colorId2131099917 = 2131099917;

		public static int colorId2131099750 = 2131099750;

		public static int colorId2131099818 = 2131099818;

		public static int colorId2131099672 = 2131099672;

		public static int colorId2131099678 = 2131099678;

		public static int colorId2131099959 = 2131099959;

		public static int colorId2131099656 = 2131099656;

		public static int colorId2131099663 = 2131099663;

		public static int colorId2131099947 = 2131099947;

		public static int colorId2131099801 = 2131099801;

		public static int colorId2131099992 = 2131099992;

		public static int colorId2131100055 = 2131100055;

		public static int colorId2131099988 = 2131099988;

		public static int colorId2131100018 = 2131100018;

		public static int colorId2131099827 = 2131099827;

		public static int colorId2131099808 = 2131099808;

		public static int colorId2131099659 = 2131099659;

		public static int colorId2131099840 = 2131099840;

		public static int colorId2131099987 = 2131099987;

		public static int colorId2131099989 = 2131099989;

		public static int colorId2131099751 = 2131099751;

		public static int colorId2131100069 = 2131100069;

		public static int colorId2131100058 = 2131100058;

		public static int colorId2131100037 = 2131100037;

		public static int colorId2131100012 = 2131100012;

		public static int colorId2131099741 = 2131099741;

		public static int colorId2131099920 = 2131099920;

		public static int colorId2131099839 = 2131099839;

		public static int colorId2131099921 = 2131099921;

		public static int colorId2131099952 = 2131099952;

		public static int colorId2131099824 = 2131099824;

		public static int colorId2131099953 = 2131099953;

		public static int colorId2131099742 = 2131099742;

		public static int colorId2131099739 = 2131099739;

		public static int colorId2131100070 = 2131100070;

		public static int colorId2131099960 = 2131099960;

		public static int colorId2131099668 = 2131099668;

		public static int colorId2131099810 = 2131099810;

		public static int colorId2131099994 = 2131099994;

		public static int colorId2131099991 = 2131099991;

		public static int colorId2131099680 = 2131099680;

		public static int colorId2131099658 = 2131099658;

		public static int colorId2131099716 = 2131099716;

		public static int colorId2131099998 = 2131099998;

		public static int colorId2131099655 = 2131099655;

		public static int colorId2131099675 = 2131099675;

		public static int colorId2131099995 = 2131099995;

		public static int colorId2131099913 = 2131099913;

		public static int colorId2131099740 = 2131099740;

		public static int colorId2131099997 = 2131099997;

		public static int colorId2131100045 = 2131100045;

		public static int colorId2131099828 = 2131099828;

		public static int colorId2131099819 = 2131099819;

		public static int colorId2131099664 = 2131099664;

		public static int colorId2131100036 = 2131100036;

		public static int colorId2131099811 = 2131099811;

		public static int colorId2131099667 = 2131099667;

		public static int colorId2131099681 = 2131099681;

		public static int colorId2131099923 = 2131099923;

		public static int colorId2131100019 = 2131100019;

		public static int colorId2131099807 = 2131099807;

		public static int colorId2131099752 = 2131099752;

		public static int colorId2131099969 = 2131099969;

		public static int colorId2131099714 = 2131099714;

		public static int colorId2131099922 = 2131099922;

		public static int colorId2131099717 = 2131099717;

		public static int colorId2131099954 = 2131099954;

		public static int colorId2131099666 = 2131099666;

		public static int colorId2131099813 = 2131099813;

		public static int colorId2131099814 = 2131099814;

		public static int colorId2131099951 = 2131099951;

		public static int colorId2131099914 = 2131099914;

		public static int colorId2131099662 = 2131099662;

		public static int colorId2131099924 = 2131099924;

		public static int colorId2131100026 = 2131100026;

		public static int colorId2131099817 = 2131099817;

		public static int colorId2131099993 = 2131099993;

		public static int colorId2131099823 = 2131099823;

		public static int colorId2131099948 = 2131099948;

		public static int colorId2131099753 = 2131099753;

		public static int colorId2131099925 = 2131099925;

		public static int colorId2131099962 = 2131099962;

		public static int colorId2131099669 = 2131099669;

		public static int colorId2131099657 = 2131099657;

		public static int colorId2131099736 = 2131099736;

		public static int colorId2131099670 = 2131099670;

		public static int colorId2131099812 = 2131099812;

		public static int colorId2131099802 = 2131099802;

		public static int colorId2131099919 = 2131099919;

		public static int colorId2131099915 = 2131099915;

		public static int colorId2131099990 = 2131099990;

		public static int colorId2131099679 = 2131099679;

		public static int colorId2131099735 = 2131099735;

		public static int colorId2131099738 = 2131099738;

		public static int colorId2131099737 = 2131099737;

		public static int colorId2131099820 = 2131099820;

		public static int colorId2131100042 = 2131100042;

		public static int colorId2131099779 = 2131099779;

		public static int colorId2131100028 = 2131100028;

		public static int colorId2131100013 = 2131100013;

		public static int colorId2131099676 = 2131099676;

		public static int colorId2131099671 = 2131099671;

		public static int colorId2131100027 = 2131100027;

		public static int colorId2131099677 = 2131099677;

		public static int colorId2131100043 = 2131100043;

		public static int colorId2131099986 = 2131099986;

		public static int colorId2131100044 = 2131100044;

		public static int colorId2131099918 = 2131099918;

		public static int colorId2131100057 = 2131100057;

		public static int colorId2131099715 = 2131099715;

		public static int colorId2131100059 = 2131100059;

		public static int colorId2131099816 = 2131099816;

		public static int colorId2131100056 = 2131100056;

		public static int colorId2131100029 = 2131100029;

		public static int colorId2131100054 = 2131100054;

		public static int colorId2131099949 = 2131099949;

		public static int colorId2131099809 = 2131099809;

		public static int colorId2131099673 = 2131099673;

		public static int colorId2131099665 = 2131099665;

		public static int colorId2131099999 = 2131099999;
	
    }

    public static final class bool {
		public static int boolId2131034113 = 2131034113;

		public static int boolId2131034112 = 2131034112;

		public static int boolId2131034117 = 2131034117;
	
    }

    public static final class dimen {
    public static int dimen_7f070011;
    public static int dimen_7f070048;
    public static int dimen_7f070025;
    public static int dimen_7f070039;
    public static int dimen_7f07024c;
    public static int dimen_7f0702a0;
    public static int dimen_7f07000f;
    public static int dimen_7f070015;
    public static int dimen_7f070091;
    public static int dimen_7f070001;
    public static int dimen_7f0702ad;
    public static int dimen_7f0700db;
    public static int dimen_7f0702c4;
    public static int dimen_7f070006;
    public static int dimen_7f070082;
    public static int dimen_7f0702c2;
    public static int dimen_7f0700c4;
    public static int dimen_7f0702bd;
    public static int dimen_7f0702bf;
    public static int dimen_7f07002a;
    public static int dimen_7f070207;
    public static int dimen_7f07009e;
    public static int dimen_7f0700b6;
    public static int dimen_7f07009a;
    public static int dimen_7f070265;
    public static int dimen_7f0700a9;
    public static int dimen_7f0702f9;
    public static int dimen_7f0702ff;
    public static int dimen_7f070041;
    public static int dimen_7f0700d0;
    public static int dimen_7f07002d;
    public static int dimen_7f070004;
    public static int dimen_7f0702a6;
    public static int dimen_7f070044;
    public static int dimen_7f0702c3;
    public static int dimen_7f070099;
    public static int dimen_7f0700be;
    public static int dimen_7f07009b;
    public static int dimen_7f0702fb;
    public static int dimen_7f07020d;
    public static int dimen_7f07021c;
    public static int dimen_7f070026;
    public static int dimen_7f0700bc;
    public static int dimen_7f0700ba;
    public static int dimen_7f070210;
    public static int dimen_7f0700b0;
    public static int dimen_7f0702be;
    public static int dimen_7f0700c7;
    public static int dimen_7f0700a7;
    public static int dimen_7f0702bc;
    public static int dimen_7f070023;
    public static int dimen_7f0702c1;
    public static int dimen_7f0702fe;
    public static int dimen_7f070202;
    public static int dimen_7f0700c6;
    public static int dimen_7f070214;
    public static int dimen_7f0700d7;
    public static int dimen_7f0700c3;
    public static int dimen_7f07004b;
    public static int dimen_7f070043;
    public static int dimen_7f07004c;
    public static int dimen_7f0702fc;
    public static int dimen_7f07008e;
    public static int dimen_7f070040;
    public static int dimen_7f07008f;
    public static int dimen_7f070024;
    public static int dimen_7f07024f;
    public static int dimen_7f070021;
    public static int dimen_7f0700e0;
    public static int dimen_7f0700bd;
    public static int dimen_7f0702a9;
    public static int dimen_7f070092;
    public static int dimen_7f07000b;
    public static int dimen_7f07020c;
    public static int dimen_7f07002f;
    public static int dimen_7f070205;
    public static int dimen_7f0700a1;
    public static int dimen_7f07009d;
    public static int dimen_7f070017;
    public static int dimen_7f070003;
    public static int dimen_7f0700d6;
    public static int dimen_7f07001b;
    public static int dimen_7f0700a5;
    public static int dimen_7f0702b9;
    public static int dimen_7f070000;
    public static int dimen_7f070012;
    public static int dimen_7f0700a2;
    public static int dimen_7f0700c0;
    public static int dimen_7f07021a;
    public static int dimen_7f070276;
    public static int dimen_7f070267;
    public static int dimen_7f070045;
    public static int dimen_7f070022;
    public static int dimen_7f0700a3;
    public static int dimen_7f0700b4;
    public static int dimen_7f070042;
    public static int dimen_7f070206;
    public static int dimen_7f07020a;
    public static int dimen_7f07003a;
    public static int dimen_7f070007;
    public static int dimen_7f0700c1;
    public static int dimen_7f0702b7;
    public static int dimen_7f0700af;
    public static int dimen_7f0702f8;
    public static int dimen_7f0702c5;
    public static int dimen_7f070033;
    public static int dimen_7f07000a;
    public static int dimen_7f070018;
    public static int dimen_7f0700d9;
    public static int dimen_7f070204;
    public static int dimen_7f07020b;
    public static int dimen_7f07004e;
    public static int dimen_7f0700aa;
    public static int dimen_7f07002c;
    public static int dimen_7f0700cf;
    public static int dimen_7f070209;
    public static int dimen_7f07021b;
    public static int dimen_7f070203;
    public static int dimen_7f070027;
    public static int dimen_7f070097;
    public static int dimen_7f070019;
    public static int dimen_7f0702b8;
    public static int dimen_7f07004d;
    public static int dimen_7f07001c;
    public static int dimen_7f070090;
    public static int dimen_7f070009;
    public static int dimen_7f070035;
    public static int dimen_7f070216;
    public static int dimen_7f0700bf;
    public static int dimen_7f070036;
    public static int dimen_7f0700e1;
    public static int dimen_7f0700da;
    public static int dimen_7f07008d;
    public static int dimen_7f0700df;
    public static int dimen_7f0700c2;
    public static int dimen_7f070046;
    public static int dimen_7f070005;
    public static int dimen_7f07004f;
    public static int dimen_7f0700ab;
    public static int dimen_7f070038;
    public static int dimen_7f07009f;
    public static int dimen_7f07003f;
    public static int dimen_7f0702ba;
    public static int dimen_7f070083;
    public static int dimen_7f070028;
    public static int dimen_7f0702bb;
    public static int dimen_7f0702c0;
    public static int dimen_7f07020f;
    public static int dimen_7f070275;
    public static int dimen_7f070050;
    public static int dimen_7f070093;
    public static int dimen_7f070213;
    public static int dimen_7f07000c;
    public static int dimen_7f070002;
    public static int dimen_7f070208;
    public static int dimen_7f07001e;
    public static int dimen_7f07000d;
    public static int dimen_7f070034;
    public static int dimen_7f07002b;
    public static int dimen_7f07004a;
    public static int dimen_7f0700c5;
    public static int dimen_7f070047;
    public static int dimen_7f07009c;
    public static int dimen_7f070016;
    public static int dimen_7f07001d;
    public static int dimen_7f07020e;
    public static int dimen_7f0702fd;
    public static int dimen_7f0702aa;
    public static int dimen_7f0702a2;
    public static int dimen_7f070020;
    public static int dimen_7f07001f;
    public static int dimen_7f0702fa;
    public static int dimen_7f070212;
    public static int dimen_7f07003e;
    public static int dimen_7f0700b1;
    public static int dimen_7f070029;
    public static int dimen_7f0700ad;
    public static int dimen_7f0700a8;
    public static int dimen_7f070013;
    public static int dimen_7f07000e;
    public static int dimen_7f070268;
    public static int dimen_7f0700ac;
    public static int dimen_7f070277;
    public static int dimen_7f0700d1;
    public static int dimen_7f0702af;
    public static int dimen_7f070014;
    public static int dimen_7f07021d;
    public static int dimen_7f0700b2;
    public static int dimen_7f070098;
    public static int dimen_7f0700b3;
    public static int dimen_7f070219;
    public static int dimen_7f070049;
    public static int dimen_7f07024e;
    public static int dimen_7f07024d;
    public static int dimen_7f0700b9;
    public static int dimen_7f07001a;
    public static int dimen_7f070218;
    public static int dimen_7f070215;
    public static int dimen_7f0700bb;
    public static int dimen_7f070037;
    public static int dimen_7f0700dc;
    public static int dimen_7f0700d8;
    public static int dimen_7f0700b8;
    public static int dimen_7f0700ae;
    public static int dimen_7f0700b5;
    public static int dimen_7f070084;
    public static int dimen_7f0702a7;
    public static int dimen_7f07002e;
    public static int dimen_7f070010;
    public static int dimen_7f070008;
    public static int dimen_7f0702a8;
    public static int dimen_7f0700a6;
    public static int dimen_7f070200;

    static {
      dimen_7f070011 = 2131165201;
      dimen_7f070048 = 2131165256;
      dimen_7f070025 = 2131165221;
      dimen_7f070039 = 2131165241;
      dimen_7f07024c = 2131165772;
      dimen_7f0702a0 = 2131165856;
      dimen_7f07000f = 2131165199;
      dimen_7f070015 = 2131165205;
      dimen_7f070091 = 2131165329;
      dimen_7f070001 = 2131165185;
      dimen_7f0702ad = 2131165869;
      dimen_7f0700db = 2131165403;
      dimen_7f0702c4 = 2131165892;
      dimen_7f070006 = 2131165190;
      dimen_7f070082 = 2131165314;
      dimen_7f0702c2 = 2131165890;
      dimen_7f0700c4 = 2131165380;
      dimen_7f0702bd = 2131165885;
      dimen_7f0702bf = 2131165887;
      dimen_7f07002a = 2131165226;
      dimen_7f070207 = 2131165703;
      dimen_7f07009e = 2131165342;
      dimen_7f0700b6 = 2131165366;
      dimen_7f07009a = 2131165338;
      dimen_7f070265 = 2131165797;
      dimen_7f0700a9 = 2131165353;
      dimen_7f0702f9 = 2131165945;
      dimen_7f0702ff = 2131165951;
      dimen_7f070041 = 2131165249;
      dimen_7f0700d0 = 2131165392;
      dimen_7f07002d = 2131165229;
      dimen_7f070004 = 2131165188;
      dimen_7f0702a6 = 2131165862;
      dimen_7f070044 = 2131165252;
      dimen_7f0702c3 = 2131165891;
      dimen_7f070099 = 2131165337;
      dimen_7f0700be = 2131165374;
      dimen_7f07009b = 2131165339;
      dimen_7f0702fb = 2131165947;
      dimen_7f07020d = 2131165709;
      dimen_7f07021c = 2131165724;
      dimen_7f070026 = 2131165222;
      dimen_7f0700bc = 2131165372;
      dimen_7f0700ba = 2131165370;
      dimen_7f070210 = 2131165712;
      dimen_7f0700b0 = 2131165360;
      dimen_7f0702be = 2131165886;
      dimen_7f0700c7 = 2131165383;
      dimen_7f0700a7 = 2131165351;
      dimen_7f0702bc = 2131165884;
      dimen_7f070023 = 2131165219;
      dimen_7f0702c1 = 2131165889;
      dimen_7f0702fe = 2131165950;
      dimen_7f070202 = 2131165698;
      dimen_7f0700c6 = 2131165382;
      dimen_7f070214 = 2131165716;
      dimen_7f0700d7 = 2131165399;
      dimen_7f0700c3 = 2131165379;
      dimen_7f07004b = 2131165259;
      dimen_7f070043 = 2131165251;
      dimen_7f07004c = 2131165260;
      dimen_7f0702fc = 2131165948;
      dimen_7f07008e = 2131165326;
      dimen_7f070040 = 2131165248;
      dimen_7f07008f = 2131165327;
      dimen_7f070024 = 2131165220;
      dimen_7f07024f = 2131165775;
      dimen_7f070021 = 2131165217;
      dimen_7f0700e0 = 2131165408;
      dimen_7f0700bd = 2131165373;
      dimen_7f0702a9 = 2131165865;
      dimen_7f070092 = 2131165330;
      dimen_7f07000b = 2131165195;
      dimen_7f07020c = 2131165708;
      dimen_7f07002f = 2131165231;
      dimen_7f070205 = 2131165701;
      dimen_7f0700a1 = 2131165345;
      dimen_7f07009d = 2131165341;
      dimen_7f070017 = 2131165207;
      dimen_7f070003 = 2131165187;
      dimen_7f0700d6 = 2131165398;
      dimen_7f07001b = 2131165211;
      dimen_7f0700a5 = 2131165349;
      dimen_7f0702b9 = 2131165881;
      dimen_7f070000 = 2131165184;
      dimen_7f070012 = 2131165202;
      dimen_7f0700a2 = 2131165346;
      dimen_7f0700c0 = 2131165376;
      dimen_7f07021a = 2131165722;
      dimen_7f070276 = 2131165814;
      dimen_7f070267 = 2131165799;
      dimen_7f070045 = 2131165253;
      dimen_7f070022 = 2131165218;
      dimen_7f0700a3 = 2131165347;
      dimen_7f0700b4 = 2131165364;
      dimen_7f070042 = 2131165250;
      dimen_7f070206 = 2131165702;
      dimen_7f07020a = 2131165706;
      dimen_7f07003a = 2131165242;
      dimen_7f070007 = 2131165191;
      dimen_7f0700c1 = 2131165377;
      dimen_7f0702b7 = 2131165879;
      dimen_7f0700af = 2131165359;
      dimen_7f0702f8 = 2131165944;
      dimen_7f0702c5 = 2131165893;
      dimen_7f070033 = 2131165235;
      dimen_7f07000a = 2131165194;
      dimen_7f070018 = 2131165208;
      dimen_7f0700d9 = 2131165401;
      dimen_7f070204 = 2131165700;
      dimen_7f07020b = 2131165707;
      dimen_7f07004e = 2131165262;
      dimen_7f0700aa = 2131165354;
      dimen_7f07002c = 2131165228;
      dimen_7f0700cf = 2131165391;
      dimen_7f070209 = 2131165705;
      dimen_7f07021b = 2131165723;
      dimen_7f070203 = 2131165699;
      dimen_7f070027 = 2131165223;
      dimen_7f070097 = 2131165335;
      dimen_7f070019 = 2131165209;
      dimen_7f0702b8 = 2131165880;
      dimen_7f07004d = 2131165261;
      dimen_7f07001c = 2131165212;
      dimen_7f070090 = 2131165328;
      dimen_7f070009 = 2131165193;
      dimen_7f070035 = 2131165237;
      dimen_7f070216 = 2131165718;
      dimen_7f0700bf = 2131165375;
      dimen_7f070036 = 2131165238;
      dimen_7f0700e1 = 2131165409;
      dimen_7f0700da = 2131165402;
      dimen_7f07008d = 2131165325;
      dimen_7f0700df = 2131165407;
      dimen_7f0700c2 = 2131165378;
      dimen_7f070046 = 2131165254;
      dimen_7f070005 = 2131165189;
      dimen_7f07004f = 2131165263;
      dimen_7f0700ab = 2131165355;
      dimen_7f070038 = 2131165240;
      dimen_7f07009f = 2131165343;
      dimen_7f07003f = 2131165247;
      dimen_7f0702ba = 2131165882;
      dimen_7f070083 = 2131165315;
      dimen_7f070028 = 2131165224;
      dimen_7f0702bb = 2131165883;
      dimen_7f0702c0 = 2131165888;
      dimen_7f07020f = 2131165711;
      dimen_7f070275 = 2131165813;
      dimen_7f070050 = 2131165264;
      dimen_7f070093 = 2131165331;
      dimen_7f070213 = 2131165715;
      dimen_7f07000c = 2131165196;
      dimen_7f070002 = 2131165186;
      dimen_7f070208 = 2131165704;
      dimen_7f07001e = 2131165214;
      dimen_7f07000d = 2131165197;
      dimen_7f070034 = 2131165236;
      dimen_7f07002b = 2131165227;
      dimen_7f07004a = 2131165258;
      dimen_7f0700c5 = 2131165381;
      dimen_7f070047 = 2131165255;
      dimen_7f07009c = 2131165340;
      dimen_7f070016 = 2131165206;
      dimen_7f07001d = 2131165213;
      dimen_7f07020e = 2131165710;
      dimen_7f0702fd = 2131165949;
      dimen_7f0702aa = 2131165866;
      dimen_7f0702a2 = 2131165858;
      dimen_7f070020 = 2131165216;
      dimen_7f07001f = 2131165215;
      dimen_7f0702fa = 2131165946;
      dimen_7f070212 = 2131165714;
      dimen_7f07003e = 2131165246;
      dimen_7f0700b1 = 2131165361;
      dimen_7f070029 = 2131165225;
      dimen_7f0700ad = 2131165357;
      dimen_7f0700a8 = 2131165352;
      dimen_7f070013 = 2131165203;
      dimen_7f07000e = 2131165198;
      dimen_7f070268 = 2131165800;
      dimen_7f0700ac = 2131165356;
      dimen_7f070277 = 2131165815;
      dimen_7f0700d1 = 2131165393;
      dimen_7f0702af = 2131165871;
      dimen_7f070014 = 2131165204;
      dimen_7f07021d = 2131165725;
      dimen_7f0700b2 = 2131165362;
      dimen_7f070098 = 2131165336;
      dimen_7f0700b3 = 2131165363;
      dimen_7f070219 = 2131165721;
      dimen_7f070049 = 2131165257;
      dimen_7f07024e = 2131165774;
      dimen_7f07024d = 2131165773;
      dimen_7f0700b9 = 2131165369;
      dimen_7f07001a = 2131165210;
      dimen_7f070218 = 2131165720;
      dimen_7f070215 = 2131165717;
      dimen_7f0700bb = 2131165371;
      dimen_7f070037 = 2131165239;
      dimen_7f0700dc = 2131165404;
      dimen_7f0700d8 = 2131165400;
      dimen_7f0700b8 = 2131165368;
      dimen_7f0700ae = 2131165358;
      dimen_7f0700b5 = 2131165365;
      dimen_7f070084 = 2131165316;
      dimen_7f0702a7 = 2131165863;
      dimen_7f07002e = 2131165230;
      dimen_7f070010 = 2131165200;
      dimen_7f070008 = 2131165192;
      dimen_7f0702a8 = 2131165864;
      dimen_7f0700a6 = 2131165350;
      dimen_7f070200 = 2131165696;
    }
  
    }

    public static final class drawable {
    public static int drawable_7f08001b;
    public static int drawable_7f080051;
    public static int drawable_7f08002f;
    public static int drawable_7f080040;
    public static int drawable_7f080019;
    public static int drawable_7f08001f;
    public static int drawable_7f080319;
    public static int drawable_7f080009;
    public static int drawable_7f08000f;
    public static int drawable_7f08018a;
    public static int drawable_7f080034;
    public static int drawable_7f080332;
    public static int drawable_7f08032e;
    public static int drawable_7f080045;
    public static int drawable_7f080037;
    public static int drawable_7f08000d;
    public static int drawable_7f08004a;
    public static int drawable_7f08032d;
    public static int drawable_7f08032f;
    public static int drawable_7f080030;
    public static int drawable_7f08002d;
    public static int drawable_7f080054;
    public static int drawable_7f080049;
    public static int drawable_7f080055;
    public static int drawable_7f0801e4;
    public static int drawable_7f080044;
    public static int drawable_7f0801e5;
    public static int drawable_7f08002e;
    public static int drawable_7f08002b;
    public static int drawable_7f08031e;
    public static int drawable_7f080015;
    public static int drawable_7f080039;
    public static int drawable_7f080334;
    public static int drawable_7f080331;
    public static int drawable_7f080021;
    public static int drawable_7f08000b;
    public static int drawable_7f080025;
    public static int drawable_7f080398;
    public static int drawable_7f080008;
    public static int drawable_7f08001c;
    public static int drawable_7f080337;
    public static int drawable_7f08004b;
    public static int drawable_7f08002c;
    public static int drawable_7f080397;
    public static int drawable_7f080046;
    public static int drawable_7f080041;
    public static int drawable_7f080010;
    public static int drawable_7f08003a;
    public static int drawable_7f080014;
    public static int drawable_7f080022;
    public static int drawable_7f0800ed;
    public static int drawable_7f080036;
    public static int drawable_7f080031;
    public static int drawable_7f08032b;
    public static int drawable_7f080023;
    public static int drawable_7f080056;
    public static int drawable_7f080026;
    public static int drawable_7f0801e6;
    public static int drawable_7f080013;
    public static int drawable_7f08003c;
    public static int drawable_7f08003d;
    public static int drawable_7f08018d;
    public static int drawable_7f08004c;
    public static int drawable_7f08000e;
    public static int drawable_7f0800ee;
    public static int drawable_7f08003f;
    public static int drawable_7f080333;
    public static int drawable_7f080043;
    public static int drawable_7f08018b;
    public static int drawable_7f080032;
    public static int drawable_7f080189;
    public static int drawable_7f08032a;
    public static int drawable_7f080016;
    public static int drawable_7f08000a;
    public static int drawable_7f080028;
    public static int drawable_7f080017;
    public static int drawable_7f08003b;
    public static int drawable_7f080035;
    public static int drawable_7f080053;
    public static int drawable_7f08004d;
    public static int drawable_7f080330;
    public static int drawable_7f080020;
    public static int drawable_7f080027;
    public static int drawable_7f08002a;
    public static int drawable_7f080029;
    public static int drawable_7f080042;
    public static int drawable_7f080033;
    public static int drawable_7f08001d;
    public static int drawable_7f080018;
    public static int drawable_7f08001e;
    public static int drawable_7f08032c;
    public static int drawable_7f080052;
    public static int drawable_7f080024;
    public static int drawable_7f08003e;
    public static int drawable_7f08018c;
    public static int drawable_7f080038;
    public static int drawable_7f08001a;
    public static int drawable_7f080011;
    public static int drawable_7f080446;

    static {
      drawable_7f08001b = 2131230747;
      drawable_7f080051 = 2131230801;
      drawable_7f08002f = 2131230767;
      drawable_7f080040 = 2131230784;
      drawable_7f080019 = 2131230745;
      drawable_7f08001f = 2131230751;
      drawable_7f080319 = 2131231513;
      drawable_7f080009 = 2131230729;
      drawable_7f08000f = 2131230735;
      drawable_7f08018a = 2131231114;
      drawable_7f080034 = 2131230772;
      drawable_7f080332 = 2131231538;
      drawable_7f08032e = 2131231534;
      drawable_7f080045 = 2131230789;
      drawable_7f080037 = 2131230775;
      drawable_7f08000d = 2131230733;
      drawable_7f08004a = 2131230794;
      drawable_7f08032d = 2131231533;
      drawable_7f08032f = 2131231535;
      drawable_7f080030 = 2131230768;
      drawable_7f08002d = 2131230765;
      drawable_7f080054 = 2131230804;
      drawable_7f080049 = 2131230793;
      drawable_7f080055 = 2131230805;
      drawable_7f0801e4 = 2131231204;
      drawable_7f080044 = 2131230788;
      drawable_7f0801e5 = 2131231205;
      drawable_7f08002e = 2131230766;
      drawable_7f08002b = 2131230763;
      drawable_7f08031e = 2131231518;
      drawable_7f080015 = 2131230741;
      drawable_7f080039 = 2131230777;
      drawable_7f080334 = 2131231540;
      drawable_7f080331 = 2131231537;
      drawable_7f080021 = 2131230753;
      drawable_7f08000b = 2131230731;
      drawable_7f080025 = 2131230757;
      drawable_7f080398 = 2131231640;
      drawable_7f080008 = 2131230728;
      drawable_7f08001c = 2131230748;
      drawable_7f080337 = 2131231543;
      drawable_7f08004b = 2131230795;
      drawable_7f08002c = 2131230764;
      drawable_7f080397 = 2131231639;
      drawable_7f080046 = 2131230790;
      drawable_7f080041 = 2131230785;
      drawable_7f080010 = 2131230736;
      drawable_7f08003a = 2131230778;
      drawable_7f080014 = 2131230740;
      drawable_7f080022 = 2131230754;
      drawable_7f0800ed = 2131230957;
      drawable_7f080036 = 2131230774;
      drawable_7f080031 = 2131230769;
      drawable_7f08032b = 2131231531;
      drawable_7f080023 = 2131230755;
      drawable_7f080056 = 2131230806;
      drawable_7f080026 = 2131230758;
      drawable_7f0801e6 = 2131231206;
      drawable_7f080013 = 2131230739;
      drawable_7f08003c = 2131230780;
      drawable_7f08003d = 2131230781;
      drawable_7f08018d = 2131231117;
      drawable_7f08004c = 2131230796;
      drawable_7f08000e = 2131230734;
      drawable_7f0800ee = 2131230958;
      drawable_7f08003f = 2131230783;
      drawable_7f080333 = 2131231539;
      drawable_7f080043 = 2131230787;
      drawable_7f08018b = 2131231115;
      drawable_7f080032 = 2131230770;
      drawable_7f080189 = 2131231113;
      drawable_7f08032a = 2131231530;
      drawable_7f080016 = 2131230742;
      drawable_7f08000a = 2131230730;
      drawable_7f080028 = 2131230760;
      drawable_7f080017 = 2131230743;
      drawable_7f08003b = 2131230779;
      drawable_7f080035 = 2131230773;
      drawable_7f080053 = 2131230803;
      drawable_7f08004d = 2131230797;
      drawable_7f080330 = 2131231536;
      drawable_7f080020 = 2131230752;
      drawable_7f080027 = 2131230759;
      drawable_7f08002a = 2131230762;
      drawable_7f080029 = 2131230761;
      drawable_7f080042 = 2131230786;
      drawable_7f080033 = 2131230771;
      drawable_7f08001d = 2131230749;
      drawable_7f080018 = 2131230744;
      drawable_7f08001e = 2131230750;
      drawable_7f08032c = 2131231532;
      drawable_7f080052 = 2131230802;
      drawable_7f080024 = 2131230756;
      drawable_7f08003e = 2131230782;
      drawable_7f08018c = 2131231116;
      drawable_7f080038 = 2131230776;
      drawable_7f08001a = 2131230746;
      drawable_7f080011 = 2131230737;
      drawable_7f080446 = 2131231814;
    }
  
    }

    public static final class id {
        public static int res2131296371 = 2131296371;
        public static int res2131297853 = 2131297853;
        public static int res2131296882 = 2131296882;
        public static int res2131297067 = 2131297067;
        public static int res2131296367 = 2131296367;
        public static int res2131296695 = 2131296695;
        public static int res2131298024 = 2131298024;
        public static int res2131296353 = 2131296353;
        public static int res2131298330 = 2131298330;
        public static int res2131296358 = 2131296358;
        public static int res2131297928 = 2131297928;
        public static int res2131298279 = 2131298279;
        public static int res2131296924 = 2131296924;
        public static int res2131298448 = 2131298448;
        public static int res2131298118 = 2131298118;
        public static int res2131298199 = 2131298199;
        public static int res2131298104 = 2131298104;
        public static int res2131298131 = 2131298131;
        public static int res2131297769 = 2131297769;
        public static int res2131298303 = 2131298303;
        public static int res2131296971 = 2131296971;
        public static int res2131296356 = 2131296356;
        public static int res2131297790 = 2131297790;
        public static int res2131298085 = 2131298085;
        public static int res2131298245 = 2131298245;
        public static int res2131298114 = 2131298114;
        public static int res2131296883 = 2131296883;
        public static int res2131298243 = 2131298243;
        public static int res2131298214 = 2131298214;
        public static int res2131298166 = 2131298166;
        public static int res2131298300 = 2131298300;
        public static int res2131298128 = 2131298128;
        public static int res2131296871 = 2131296871;
        public static int res2131298406 = 2131298406;
        public static int res2131298291 = 2131298291;
        public static int res2131298318 = 2131298318;
        public static int res2131298278 = 2131298278;
        public static int res2131297888 = 2131297888;
        public static int res2131297789 = 2131297789;
        public static int res2131297901 = 2131297901;
        public static int res2131297979 = 2131297979;
        public static int res2131297091 = 2131297091;
        public static int res2131297981 = 2131297981;
        public static int res2131296873 = 2131296873;
        public static int res2131296843 = 2131296843;
        public static int res2131298388 = 2131298388;
        public static int res2131298244 = 2131298244;
        public static int res2131298025 = 2131298025;
        public static int res2131296363 = 2131296363;
        public static int res2131296991 = 2131296991;
        public static int res2131298417 = 2131298417;
        public static int res2131298123 = 2131298123;
        public static int res2131298117 = 2131298117;
        public static int res2131296732 = 2131296732;
        public static int res2131296355 = 2131296355;
        public static int res2131298314 = 2131298314;
        public static int res2131296785 = 2131296785;
        public static int res2131298126 = 2131298126;
        public static int res2131296352 = 2131296352;
        public static int res2131296372 = 2131296372;
        public static int res2131298124 = 2131298124;
        public static int res2131298265 = 2131298265;
        public static int res2131297792 = 2131297792;
        public static int res2131296844 = 2131296844;
        public static int res2131298125 = 2131298125;
        public static int res2131298196 = 2131298196;
        public static int res2131297783 = 2131297783;
        public static int res2131298426 = 2131298426;
        public static int res2131297072 = 2131297072;
        public static int res2131296359 = 2131296359;
        public static int res2131298267 = 2131298267;
        public static int res2131298165 = 2131298165;
        public static int res2131296997 = 2131296997;
        public static int res2131296362 = 2131296362;
        public static int res2131296738 = 2131296738;
        public static int res2131298328 = 2131298328;
        public static int res2131298408 = 2131298408;
        public static int res2131297919 = 2131297919;
        public static int res2131298132 = 2131298132;
        public static int res2131296969 = 2131296969;
        public static int res2131298301 = 2131298301;
        public static int res2131298407 = 2131298407;
        public static int res2131296884 = 2131296884;
        public static int res2131298082 = 2131298082;
        public static int res2131296755 = 2131296755;
        public static int res2131297909 = 2131297909;
        public static int res2131296795 = 2131296795;
        public static int res2131297999 = 2131297999;
        public static int res2131296361 = 2131296361;
        public static int res2131297027 = 2131297027;
        public static int res2131298264 = 2131298264;
        public static int res2131297041 = 2131297041;
        public static int res2131298389 = 2131298389;
        public static int res2131298329 = 2131298329;
        public static int res2131297976 = 2131297976;
        public static int res2131298386 = 2131298386;
        public static int res2131298268 = 2131298268;
        public static int res2131297793 = 2131297793;
        public static int res2131296357 = 2131296357;
        public static int res2131297920 = 2131297920;
        public static int res2131298133 = 2131298133;
        public static int res2131297065 = 2131297065;
        public static int res2131298121 = 2131298121;
        public static int res2131297090 = 2131297090;
        public static int res2131297929 = 2131297929;
        public static int res2131296885 = 2131296885;
        public static int res2131297926 = 2131297926;
        public static int res2131298040 = 2131298040;
        public static int res2131296364 = 2131296364;
        public static int res2131296354 = 2131296354;
        public static int res2131296819 = 2131296819;
        public static int res2131296365 = 2131296365;
        public static int res2131297011 = 2131297011;
        public static int res2131296927 = 2131296927;
        public static int res2131297887 = 2131297887;
        public static int res2131298280 = 2131298280;
        public static int res2131297821 = 2131297821;
        public static int res2131298116 = 2131298116;
        public static int res2131296700 = 2131296700;
        public static int res2131296818 = 2131296818;
        public static int res2131296834 = 2131296834;
        public static int viewId = 2131296820;
        public static int res2131297078 = 2131297078;
        public static int res2131298178 = 2131298178;
        public static int res2131296886 = 2131296886;
        public static int res2131298141 = 2131298141;
        public static int res2131298130 = 2131298130;
        public static int res2131296378 = 2131296378;
        public static int res2131296366 = 2131296366;
        public static int res2131298140 = 2131298140;
        public static int res2131298313 = 2131298313;
        public static int res2131296387 = 2131296387;
        public static int res2131298188 = 2131298188;
        public static int res2131298084 = 2131298084;
        public static int res2131298195 = 2131298195;
        public static int res2131297857 = 2131297857;
        public static int res2131298213 = 2131298213;
        public static int res2131296772 = 2131296772;
        public static int res2131298233 = 2131298233;
        public static int res2131297054 = 2131297054;
        public static int res2131298331 = 2131298331;
        public static int res2131298327 = 2131298327;
        public static int res2131298210 = 2131298210;
        public static int res2131298149 = 2131298149;
        public static int res2131298197 = 2131298197;
        public static int res2131297967 = 2131297967;
        public static int res2131296988 = 2131296988;
        public static int res2131296368 = 2131296368;
        public static int res2131296360 = 2131296360;
        public static int res2131298127 = 2131298127;
        public static int res2131298405 = 2131298405;
    
    }

    public static final class integer {
        public static int res2131361793 = 2131361793;
        public static int res2131361799 = 2131361799;
        public static int res2131361797 = 2131361797;
        public static int res2131361818 = 2131361818;
        public static int res2131361796 = 2131361796;
        public static int res2131361792 = 2131361792;
        public static int res2131361800 = 2131361800;
        public static int res2131361812 = 2131361812;
        public static int res2131361811 = 2131361811;
        public static int res2131361798 = 2131361798;
        public static int res2131361819 = 2131361819;
        public static int res2131361795 = 2131361795;
        public static int res2131361820 = 2131361820;
        public static int res2131361821 = 2131361821;
        public static int res2131361801 = 2131361801;
    
    }

    public static final class interpolator {
        public static int res2131427336 = 2131427336;
        public static int res2131427338 = 2131427338;
        public static int res2131427335 = 2131427335;
        public static int res2131427337 = 2131427337;
    
    }

    public static final class layout {
        public static int res2131492898 = 2131492898;
        public static int res2131493075 = 2131493075;
        public static int res2131492896 = 2131492896;
        public static int res2131492902 = 2131492902;
        public static int res2131492882 = 2131492882;
        public static int res2131492887 = 2131492887;
        public static int res2131493355 = 2131493355;
        public static int res2131493379 = 2131493379;
        public static int res2131492885 = 2131492885;
        public static int res2131493076 = 2131493076;
        public static int res2131493073 = 2131493073;
        public static int res2131493074 = 2131493074;
        public static int res2131493071 = 2131493071;
        public static int res2131492892 = 2131492892;
        public static int res2131493384 = 2131493384;
        public static int res2131492904 = 2131492904;
        public static int res2131492884 = 2131492884;
        public static int res2131492908 = 2131492908;
        public static int res2131492881 = 2131492881;
        public static int res2131492899 = 2131492899;
        public static int res2131493072 = 2131493072;
        public static int res2131492888 = 2131492888;
        public static int res2131493385 = 2131493385;
        public static int res2131492891 = 2131492891;
        public static int res2131492905 = 2131492905;
        public static int res2131493372 = 2131493372;
        public static int res2131493077 = 2131493077;
        public static int res2131492906 = 2131492906;
        public static int res2131493066 = 2131493066;
        public static int res2131492890 = 2131492890;
        public static int res2131493414 = 2131493414;
        public static int res2131493415 = 2131493415;
        public static int res2131492886 = 2131492886;
        public static int res2131493473 = 2131493473;
        public static int res2131493078 = 2131493078;
        public static int res2131492893 = 2131492893;
        public static int res2131492883 = 2131492883;
        public static int res2131493068 = 2131493068;
        public static int res2131492894 = 2131492894;
        public static int res2131493413 = 2131493413;
        public static int res2131493371 = 2131493371;
        public static int res2131492903 = 2131492903;
        public static int res2131493067 = 2131493067;
        public static int res2131493070 = 2131493070;
        public static int layoutId = 2131493069;
        public static int res2131493354 = 2131493354;
        public static int res2131492900 = 2131492900;
        public static int res2131492895 = 2131492895;
        public static int res2131492901 = 2131492901;
        public static int res2131492907 = 2131492907;
        public static int res2131493427 = 2131493427;
        public static int res2131493380 = 2131493380;
        public static int res2131492897 = 2131492897;
        public static int res2131492889 = 2131492889;
    
    }

    public static final class string {
        public static int res2131755025 = 2131755025;
        public static int res2131755459 = 2131755459;
        public static int res2131755023 = 2131755023;
        public static int res2131755029 = 2131755029;
        public static int res2131755009 = 2131755009;
        public static int res2131755014 = 2131755014;
        public static int res2131755012 = 2131755012;
        public static int res2131755460 = 2131755460;
        public static int res2131755457 = 2131755457;
        public static int res2131755458 = 2131755458;
        public static int res2131755315 = 2131755315;
        public static int res2131755019 = 2131755019;
        public static int res2131755031 = 2131755031;
        public static int res2131755011 = 2131755011;
        public static int res2131755200 = 2131755200;
        public static int res2131755008 = 2131755008;
        public static int res2131755026 = 2131755026;
        public static int res2131755404 = 2131755404;
        public static int res2131755015 = 2131755015;
        public static int res2131755018 = 2131755018;
        public static int res2131755032 = 2131755032;
        public static int res2131755461 = 2131755461;
        public static int res2131755033 = 2131755033;
        public static int res2131755221 = 2131755221;
        public static int res2131755017 = 2131755017;
        public static int res2131755013 = 2131755013;
        public static int res2131755515 = 2131755515;
        public static int res2131755020 = 2131755020;
        public static int res2131755010 = 2131755010;
        public static int res2131755234 = 2131755234;
        public static int res2131755021 = 2131755021;
        public static int res2131755030 = 2131755030;
        public static int res2131755232 = 2131755232;
        public static int res2131755299 = 2131755299;
        public static int stringId = 2131755298;
        public static int res2131755522 = 2131755522;
        public static int res2131755027 = 2131755027;
        public static int res2131755022 = 2131755022;
        public static int res2131755028 = 2131755028;
        public static int res2131755034 = 2131755034;
        public static int res2131755024 = 2131755024;
        public static int res2131755016 = 2131755016;
    
    }

    public static final class style {
        public static int res2131820891 = 2131820891;
        public static int res2131820567 = 2131820567;
        public static int res2131821143 = 2131821143;
        public static int res2131821133 = 2131821133;
        public static int res2131821176 = 2131821176;
        public static int res2131820653 = 2131820653;
        public static int res2131821160 = 2131821160;
        public static int res2131820587 = 2131820587;
        public static int res2131820971 = 2131820971;
        public static int res2131821053 = 2131821053;
        public static int res2131820604 = 2131820604;
        public static int res2131820739 = 2131820739;
        public static int res2131820749 = 2131820749;
        public static int res2131821151 = 2131821151;
        public static int res2131821159 = 2131821159;
        public static int res2131821127 = 2131821127;
        public static int res2131820565 = 2131820565;
        public static int res2131820571 = 2131820571;
        public static int res2131820630 = 2131820630;
        public static int res2131820545 = 2131820545;
        public static int res2131821163 = 2131821163;
        public static int res2131820757 = 2131820757;
        public static int res2131821156 = 2131821156;
        public static int res2131820707 = 2131820707;
        public static int res2131821184 = 2131821184;
        public static int res2131820818 = 2131820818;
        public static int res2131820552 = 2131820552;
        public static int res2131820994 = 2131820994;
        public static int res2131820623 = 2131820623;
        public static int res2131820816 = 2131820816;
        public static int res2131821104 = 2131821104;
        public static int res2131821034 = 2131821034;
        public static int res2131820941 = 2131820941;
        public static int res2131821121 = 2131821121;
        public static int res2131820694 = 2131820694;
        public static int res2131820917 = 2131820917;
        public static int res2131820992 = 2131820992;
        public static int res2131820777 = 2131820777;
        public static int res2131821220 = 2131821220;
        public static int res2131820813 = 2131820813;
        public static int res2131820592 = 2131820592;
        public static int res2131820716 = 2131820716;
        public static int res2131821131 = 2131821131;
        public static int res2131821090 = 2131821090;
        public static int res2131821152 = 2131821152;
        public static int res2131820637 = 2131820637;
        public static int res2131820676 = 2131820676;
        public static int res2131820633 = 2131820633;
        public static int res2131820968 = 2131820968;
        public static int res2131820743 = 2131820743;
        public static int res2131820898 = 2131820898;
        public static int res2131821117 = 2131821117;
        public static int res2131820647 = 2131820647;
        public static int res2131821268 = 2131821268;
        public static int res2131820842 = 2131820842;
        public static int res2131820821 = 2131820821;
        public static int res2131821164 = 2131821164;
        public static int res2131820828 = 2131820828;
        public static int res2131820609 = 2131820609;
        public static int res2131821180 = 2131821180;
        public static int res2131820895 = 2131820895;
        public static int res2131820841 = 2131820841;
        public static int res2131821146 = 2131821146;
        public static int res2131821091 = 2131821091;
        public static int res2131820700 = 2131820700;
        public static int res2131820997 = 2131820997;
        public static int res2131820595 = 2131820595;
        public static int res2131820550 = 2131820550;
        public static int res2131820751 = 2131820751;
    
        public static int style_7f11029f = 2131821215;
        public static int style_7f110076 = 2131820662;
        public static int style_7f110065 = 2131820645;
        public static int style_7f110019 = 2131820569;
        public static int style_7f110010 = 2131820560;
        public static int style_7f1101aa = 2131820970;
        public static int style_7f1101bf = 2131820991;
        public static int style_7f1100c9 = 2131820745;
        public static int style_7f110081 = 2131820673;
        public static int style_7f1100cc = 2131820748;
        public static int style_7f11011e = 2131820830;
        public static int style_7f11009d = 2131820701;
        public static int style_7f1100d6 = 2131820758;
        public static int style_7f11012c = 2131820844;
        public static int style_7f11001a = 2131820570;
        public static int style_7f1100c2 = 2131820738;
        public static int style_7f110281 = 2131821185;
        public static int style_7f11007c = 2131820668;
        public static int style_7f110057 = 2131820631;
        public static int style_7f11007d = 2131820669;
        public static int style_7f1101de = 2131821022;
        public static int style_7f110248 = 2131821128;
        public static int style_7f1101b4 = 2131820980;
        public static int style_7f1100be = 2131820734;
        public static int style_7f11022e = 2131821102;
        public static int style_7f110237 = 2131821111;
        public static int style_7f11006e = 2131820654;
        public static int style_7f1101bb = 2131820987;
        public static int style_7f11017e = 2131820926;
        public static int style_7f1100c5 = 2131820741;
        public static int style_7f1100c4 = 2131820740;
        public static int style_7f1102e5 = 2131821285;
        public static int style_7f11027d = 2131821181;
        public static int style_7f110161 = 2131820897;
        public static int style_7f1101c1 = 2131820993;
        public static int style_7f110236 = 2131821110;
        public static int style_7f110124 = 2131820836;
        public static int style_7f110086 = 2131820678;
        public static int style_7f110254 = 2131821140;
        public static int style_7f110020 = 2131820576;
        public static int style_7f1100bd = 2131820733;
        public static int style_7f110232 = 2131821106;
        public static int style_7f110276 = 2131821174;
        public static int style_7f110233 = 2131821107;
        public static int style_7f1100bb = 2131820731;
        public static int style_7f11018c = 2131820940;
        public static int style_7f11008e = 2131820686;
        public static int style_7f11003a = 2131820602;
        public static int style_7f110242 = 2131821122;
        public static int style_7f1102e3 = 2131821283;
        public static int style_7f1100a4 = 2131820708;
        public static int style_7f1100a0 = 2131820704;
        public static int style_7f110085 = 2131820677;
        public static int style_7f110077 = 2131820663;
        public static int style_7f11027f = 2131821183;
        public static int style_7f110235 = 2131821109;
        public static int style_7f110272 = 2131821170;
        public static int style_7f110083 = 2131820675;
        public static int style_7f1101c3 = 2131820995;
        public static int style_7f11027e = 2131821182;
        public static int style_7f11004d = 2131820621;
        public static int style_7f1101a2 = 2131820962;
        public static int style_7f110180 = 2131820928;
        public static int style_7f1101b0 = 2131820976;
        public static int style_7f110271 = 2131821169;
        public static int style_7f1100d0 = 2131820752;
        public static int style_7f1101f8 = 2131821048;
        public static int style_7f110252 = 2131821138;
        public static int style_7f110034 = 2131820596;
        public static int style_7f110240 = 2131821120;
        public static int style_7f110016 = 2131820566;
        public static int style_7f1101a9 = 2131820969;
        public static int style_7f11000b = 2131820555;
        public static int style_7f11019f = 2131820959;
        public static int style_7f110190 = 2131820944;
        public static int style_7f110172 = 2131820914;
        public static int style_7f11019a = 2131820954;
        public static int style_7f110205 = 2131821061;
        public static int style_7f11018e = 2131820942;
        public static int style_7f11018f = 2131820943;
        public static int style_7f1100d1 = 2131820753;
        public static int style_7f110283 = 2131821187;
        public static int style_7f11019c = 2131820956;
        public static int style_7f110064 = 2131820644;
        public static int style_7f110255 = 2131821141;
        public static int style_7f1100a8 = 2131820712;
        public static int style_7f110265 = 2131821157;
        public static int style_7f1101f6 = 2131821046;
    
    }

    public static final class styleable {
        public static int index111 = 111;
        public static int index16 = 16;
        public static int index7 = 7;
        public static int index6 = 6;
        public static int index1 = 1;
        public static int index25 = 25;
        public static int index4 = 4;
        public static int index9 = 9;
        public static int index1_2 = 1;
        public static int index0;
        public static int index22 = 22;
        public static int index1_3 = 1;
        public static int index3 = 3;
        public static int index5 = 5;
        public static int index15 = 15;
        public static int index44 = 44;
        public static int index54 = 54;
        public static int index4_2 = 4;
        public static int index15_2 = 15;
        public static int index11 = 11;
        public static int index3_2 = 3;
        public static int index0_2;
        public static int index14 = 14;
        public static int index11_2 = 11;
        public static int index27 = 27;
        public static int index20 = 20;
        public static int index23 = 23;
        public static int index3_3 = 3;
        public static int index0_3;
        public static int index6_2 = 6;
        public static int index7_2 = 7;
        public static int index61 = 61;
        public static int index2 = 2;
        public static int index0_4;
        public static int index6_3 = 6;
        public static int index9_2 = 9;
        public static int index29 = 29;
        public static int index12 = 12;
        public static int index0_5;
        public static int index7_3 = 7;
        public static int index14_2 = 14;
        public static int index76 = 76;
        public static int index5_2 = 5;
        public static int index1_4 = 1;
        public static int index0_6;
        public static int index5_3 = 5;
        public static int index74 = 74;
        public static int index16_2 = 16;
        public static int index0_7;
        public static int index0_8;
        public static int index0_9;
        public static int index9_3 = 9;
        public static int index1_5 = 1;
        public static int index5_4 = 5;
        public static int index49 = 49;
        public static int index14_3 = 14;
        public static int index2_2 = 2;
        public static int index0_10;
        public static int index9_4 = 9;
        public static int index15_3 = 15;
        public static int index69 = 69;
        public static int index10 = 10;
        public static int index71 = 71;
        public static int index31 = 31;
        public static int index23_2 = 23;
        public static int index4_3 = 4;
        public static int index18 = 18;
        public static int index17 = 17;
        public static int index14_4 = 14;
        public static int index16_3 = 16;
        public static int index0_11;
        public static int index56 = 56;
        public static int index4_4 = 4;
        public static int index0_12;
        public static int index5_5 = 5;
        public static int index9_5 = 9;
        public static int index50 = 50;
        public static int index1_6 = 1;
        public static int index43 = 43;
        public static int index0_13;
        public static int index2_3 = 2;
        public static int index48 = 48;
        public static int index118 = 118;
        public static int index0_14;
        public static int index4_5 = 4;
        public static int index1_7 = 1;
        public static int index0_15;
        public static int index0_16;
        public static int index94 = 94;
        public static int index0_17;
        public static int index79 = 79;
        public static int index17_2 = 17;
        public static int index8 = 8;
        public static int index85 = 85;
        public static int index4_6 = 4;
        public static int index2_4 = 2;
        public static int index3_4 = 3;
        public static int index115 = 115;
        public static int index10_2 = 10;
        public static int index64 = 64;
        public static int index99 = 99;
        public static int index10_3 = 10;
        public static int index6_4 = 6;
        public static int index6_5 = 6;
        public static int index18_2 = 18;
        public static int index5_6 = 5;
        public static int index4_7 = 4;
        public static int index3_5 = 3;
        public static int index56_2 = 56;
        public static int index95 = 95;
        public static int index24 = 24;
        public static int index8_2 = 8;
        public static int index0_18;
        public static int index7_4 = 7;
        public static int index0_19;
        public static int index75 = 75;
        public static int index0_20;
        public static int index1_8 = 1;
        public static int index1_9 = 1;
        public static int index12_2 = 12;
        public static int index16_4 = 16;
        public static int index9_6 = 9;
        public static int index21 = 21;
        public static int index16_5 = 16;
        public static int index2_5 = 2;
        public static int index81 = 81;
        public static int index29_2 = 29;
        public static int index1_10 = 1;
        public static int index42 = 42;
        public static int index3_6 = 3;
        public static int index44_2 = 44;
        public static int index4_8 = 4;
        public static int index0_21;
        public static int index13 = 13;
        public static int index2_6 = 2;
        public static int index2_7 = 2;
        public static int index14_5 = 14;
        public static int index9_7 = 9;
        public static int index12_3 = 12;
        public static int index32 = 32;
        public static int index1_11 = 1;
        public static int index112 = 112;
        public static int index3_7 = 3;
        public static int index5_7 = 5;
        public static int index70 = 70;
        public static int index1_12 = 1;
        public static int index3_8 = 3;
        public static int index33 = 33;
        public static int index2_8 = 2;
        public static int index68 = 68;
        public static int index11_3 = 11;
        public static int index5_8 = 5;
        public static int index73 = 73;
        public static int index5_9 = 5;
        public static int index3_9 = 3;
        public static int index10_4 = 10;
        public static int index11_4 = 11;
        public static int index6_6 = 6;
        public static int index126 = 126;
        public static int index113 = 113;
        public static int index0_22;
        public static int index0_23;
        public static int index6_7 = 6;
        public static int index1_13 = 1;
        public static int index16_6 = 16;
        public static int index84 = 84;
        public static int index58 = 58;
        public static int index7_5 = 7;
        public static int index11_5 = 11;
        public static int index18_3 = 18;
        public static int index2_9 = 2;
        public static int index51 = 51;
        public static int index2_10 = 2;
        public static int index5_10 = 5;
        public static int index35 = 35;
        public static int index104 = 104;
        public static int index9_8 = 9;
        public static int index0_24;
        public static int index12_4 = 12;
        public static int index1_14 = 1;
        public static int index9_9 = 9;
        public static int index9_10 = 9;
        public static int index105 = 105;
        public static int index8_3 = 8;
        public static int index2_11 = 2;
        public static int index6_8 = 6;
        public static int index6_9 = 6;
        public static int index12_5 = 12;
        public static int index1_15 = 1;
        public static int index20_2 = 20;
        public static int index3_10 = 3;
        public static int index0_25;
        public static int index2_12 = 2;
        public static int index8_4 = 8;
        public static int index47 = 47;
        public static int index0_26;
        public static int index8_5 = 8;
        public static int index0_27;
        public static int index19 = 19;
        public static int index28 = 28;
        public static int index1_16 = 1;
        public static int index2_13 = 2;
        public static int index82 = 82;
        public static int index0_28;
        public static int index17_3 = 17;
        public static int index12_6 = 12;
        public static int index3_11 = 3;
        public static int index1_17 = 1;
        public static int index0_29;
        public static int index8_6 = 8;
        public static int index39 = 39;
        public static int index10_5 = 10;
        public static int index10_6 = 10;
        public static int index0_30;
        public static int index9_11 = 9;
        public static int index47_2 = 47;
        public static int index14_6 = 14;
        public static int index89 = 89;
        public static int index0_31;
        public static int index0_32;
        public static int index0_33;
        public static int index0_34;
        public static int index22_2 = 22;
        public static int index8_7 = 8;
        public static int index7_6 = 7;
        public static int index15_4 = 15;
        public static int index1_18 = 1;
        public static int index15_5 = 15;
        public static int index0_35;
        public static int index114 = 114;
        public static int index3_12 = 3;
        public static int index2_14 = 2;
        public static int index40 = 40;
        public static int index2_15 = 2;
        public static int index59 = 59;
        public static int index12_7 = 12;
        public static int index11_6 = 11;
        public static int index45 = 45;
        public static int index9_12 = 9;
        public static int index0_36;
        public static int index12_8 = 12;
        public static int index10_7 = 10;
        public static int index5_11 = 5;
        public static int index28_2 = 28;
        public static int index7_7 = 7;
        public static int index9_13 = 9;
        public static int index32_2 = 32;
        public static int index6_10 = 6;
        public static int index0_37;
        public static int index1_19 = 1;
        public static int index7_8 = 7;
        public static int index16_7 = 16;
        public static int index21_2 = 21;
        public static int index2_16 = 2;
        public static int index0_38;
        public static int index7_9 = 7;
        public static int index2_17 = 2;
        public static int index124 = 124;
        public static int index22_3 = 22;
        public static int index7_10 = 7;
        public static int index100 = 100;
        public static int index26 = 26;
        public static int index12_9 = 12;
        public static int index3_13 = 3;
        public static int index21_3 = 21;
        public static int index0_39;
        public static int index123 = 123;
        public static int index5_12 = 5;
        public static int index32_3 = 32;
        public static int index19_2 = 19;
        public static int index8_8 = 8;
        public static int index2_18 = 2;
        public static int index10_8 = 10;
        public static int index21_4 = 21;
        public static int index7_11 = 7;
        public static int index25_2 = 25;
        public static int index27_2 = 27;
        public static int index26_2 = 26;
        public static int index7_12 = 7;
        public static int index3_14 = 3;
        public static int index0_40;
        public static int index10_9 = 10;
        public static int index3_15 = 3;
        public static int index3_16 = 3;
        public static int index4_9 = 4;
        public static int index1_20 = 1;
        public static int index4_10 = 4;
        public static int index65 = 65;
        public static int index1_21 = 1;
        public static int index9_14 = 9;
        public static int index90 = 90;
        public static int index6_11 = 6;
    
        public static int styleableAttr001=0;
        public static int styleableAttr002=24;
        public static int styleableAttr003=4;
        public static int styleableAttr004=17;
        public static int styleableAttr005=2;
        public static int styleableAttr006=0;
        public static int styleableAttr007=3;
        public static int styleableAttr008=38;
        public static int styleableAttr009=3;
        public static int styleableAttr010=5;
        public static int styleableAttr011=6;
        public static int styleableAttr012=18;
        public static int styleableAttr013=120;
        public static int styleableAttr014=17;
        public static int styleableAttr015=6;
        public static int styleableAttr016=1;
        public static int styleableAttr017=34;
        public static int styleableAttr018=5;
        public static int styleableAttr019=40;
        public static int styleableAttr020=8;
        public static int styleableAttr021=3;
        public static int styleableAttr022=0;
        public static int styleableAttr023=52;
        public static int styleableAttr024=18;
        public static int styleableAttr025=8;
        public static int styleableAttr026=1;
        public static int styleableAttr027=4;
        public static int styleableAttr028=49;
        public static int styleableAttr029=1;
        public static int styleableAttr030=11;
        public static int styleableAttr031=0;
        public static int styleableAttr032=116;
        public static int styleableAttr033=15;
        public static int styleableAttr034=4;
        public static int styleableAttr035=10;
        public static int styleableAttr036=19;
        public static int styleableAttr037=4;
        public static int styleableAttr038=4;
        public static int styleableAttr039=3;
        public static int styleableAttr040=1;
        public static int styleableAttr041=16;
        public static int styleableAttr042=18;
        public static int styleableAttr043=23;
        public static int styleableAttr044=2;
        public static int styleableAttr045=60;
        public static int styleableAttr046=12;
        public static int styleableAttr047=19;
        public static int styleableAttr048=2;
        public static int styleableAttr049=8;
        public static int styleableAttr050=8;
        public static int styleableAttr051=3;
        public static int styleableAttr052=62;
        public static int styleableAttr053=2;
        public static int styleableAttr054=15;
        public static int styleableAttr055=8;
        public static int styleableAttr056=36;
        public static int styleableAttr057=7;
        public static int styleableAttr058=5;
        public static int styleableAttr059=1;
        public static int styleableAttr060=29;
        public static int styleableAttr061=22;
        public static int styleableAttr062=26;
        public static int styleableAttr063=0;
        public static int styleableAttr064=22;
        public static int styleableAttr065=12;
        public static int styleableAttr066=6;
        public static int styleableAttr067=5;
        public static int styleableAttr068=1;
        public static int styleableAttr069=2;
        public static int styleableAttr070=10;
        public static int styleableAttr071=18;
        public static int styleableAttr072=19;
        public static int styleableAttr073=63;
        public static int styleableAttr074=3;
        public static int styleableAttr075=4;
        public static int styleableAttr076=5;
        public static int styleableAttr077=15;
        public static int styleableAttr078=1;
        public static int styleableAttr079=102;
        public static int styleableAttr080=3;
        public static int styleableAttr081=0;
        public static int styleableAttr082=11;
        public static int styleableAttr083=3;
        public static int styleableAttr084=110;
        public static int styleableAttr085=2;
        public static int styleableAttr086=16;
        public static int styleableAttr087=2;
        public static int styleableAttr088=11;
        public static int styleableAttr089=13;
        public static int styleableAttr090=78;
        public static int styleableAttr091=48;
        public static int styleableAttr092=20;
        public static int styleableAttr093=22;
        public static int styleableAttr094=1;
        public static int styleableAttr095=34;
        public static int styleableAttr096=77;
        public static int styleableAttr097=2;
        public static int styleableAttr098=9;
        public static int styleableAttr099=23;
        public static int styleableAttr100=10;
        public static int styleableAttr101=15;
        public static int styleableAttr102=1;
        public static int styleableAttr103=6;
        public static int styleableAttr104=35;
        public static int styleableAttr105=3;
        public static int styleableAttr106=20;
        public static int styleableAttr107=13;
        public static int styleableAttr108=7;
        public static int styleableAttr109=11;
        public static int styleableAttr110=14;
        public static int styleableAttr111=12;
        public static int styleableAttr112=6;
        public static int styleableAttr113=3;
        public static int styleableAttr114=5;
        public static int styleableAttr115=4;
        public static int styleableAttr116=27;
        public static int styleableAttr117=0;
        public static int styleableAttr118=5;
        public static int styleableAttr119=121;
        public static int styleableAttr120=7;
        public static int styleableAttr121=11;
        public static int styleableAttr122=2;
        public static int styleableAttr123=21;
        public static int styleableAttr124=29;
        public static int styleableAttr125=5;
        public static int styleableAttr126=10;
        public static int styleableAttr127=1;
        public static int styleableAttr128=12;
        public static int styleableAttr129=7;
        public static int styleableAttr130=86;
        public static int styleableAttr131=98;
        public static int styleableAttr132=5;
        public static int styleableAttr133=2;
        public static int styleableAttr134=4;
        public static int styleableAttr135=17;
        public static int styleableAttr136=97;
        public static int styleableAttr137=3;
        public static int styleableAttr138=2;
        public static int styleableAttr139=25;
        public static int styleableAttr140=13;
        public static int styleableAttr141=91;
        public static int styleableAttr142=1;
        public static int styleableAttr143=10;
        public static int styleableAttr144=41;
        public static int styleableAttr145=19;
        public static int styleableAttr146=23;
        public static int styleableAttr147=6;
        public static int styleableAttr148=14;
        public static int styleableAttr149=2;
        public static int styleableAttr150=3;
        public static int styleableAttr151=46;
        public static int styleableAttr152=20;
        public static int styleableAttr153=1;
        public static int styleableAttr154=7;
        public static int styleableAttr155=9;
        public static int styleableAttr156=30;
        public static int styleableAttr157=8;
        public static int styleableAttr158=7;
        public static int styleableAttr159=13;
        public static int styleableAttr160=1;
        public static int styleableAttr161=24;
        public static int styleableAttr162=8;
        public static int styleableAttr163=15;
        public static int styleableAttr164=52;
        public static int styleableAttr165=33;
        public static int styleableAttr166=2;
        public static int styleableAttr167=64;
        public static int styleableAttr168=13;
        public static int styleableAttr169=1;
        public static int styleableAttr170=27;
        public static int styleableAttr171=2;
        public static int styleableAttr172=8;
        public static int styleableAttr173=36;
        public static int styleableAttr174=0;
        public static int styleableAttr175=4;
        public static int styleableAttr176=14;
        public static int styleableAttr177=27;
        public static int styleableAttr178=37;
        public static int styleableAttr179=17;
        public static int styleableAttr180=2;
        public static int styleableAttr181=6;
        public static int styleableAttr182=5;
        public static int styleableAttr183=2;
        public static int styleableAttr184=16;
        public static int styleableAttr185=11;
        public static int styleableAttr186=14;
        public static int styleableAttr187=42;
        public static int styleableAttr188=0;
        public static int styleableAttr189=0;
        public static int styleableAttr190=103;
        public static int styleableAttr191=12;
        public static int styleableAttr192=4;
        public static int styleableAttr193=14;
        public static int styleableAttr194=23;
        public static int styleableAttr195=11;
        public static int styleableAttr196=20;
        public static int styleableAttr197=4;
        public static int styleableAttr198=2;
        public static int styleableAttr199=0;
        public static int styleableAttr200=28;
        public static int styleableAttr201=9;
        public static int styleableAttr202=13;
        public static int styleableAttr203=5;
        public static int styleableAttr204=57;
        public static int styleableAttr205=14;
        public static int styleableAttr206=10;
        public static int styleableAttr207=88;
        public static int styleableAttr208=8;
        public static int styleableAttr209=8;
        public static int styleableAttr210=4;
        public static int styleableAttr211=38;
        public static int styleableAttr212=26;
        public static int styleableAttr213=3;
        public static int styleableAttr214=19;
        public static int styleableAttr215=92;
        public static int styleableAttr216=6;
        public static int styleableAttr217=7;
        public static int styleableAttr218=7;
        public static int styleableAttr219=11;
        public static int styleableAttr220=1;
        public static int styleableAttr221=2;
        public static int styleableAttr222=9;
        public static int styleableAttr223=66;
        public static int styleableAttr224=0;
        public static int styleableAttr225=6;
        public static int styleableAttr226=4;
        public static int styleableAttr227=3;
        public static int styleableAttr228=8;
        public static int styleableAttr229=21;
        public static int styleableAttr230=1;
        public static int styleableAttr231=1;
        public static int styleableAttr232=67;
        public static int styleableAttr233=72;
        public static int styleableAttr234=17;
        public static int styleableAttr235=31;
        public static int styleableAttr236=1;
        public static int styleableAttr237=59;
        public static int styleableAttr238=1;
        public static int styleableAttr239=51;
        public static int styleableAttr240=2;
        public static int styleableAttr241=24;
        public static int styleableAttr242=4;
        public static int styleableAttr243=16;
        public static int styleableAttr244=1;
        public static int styleableAttr245=0;
        public static int styleableAttr246=34;
        public static int styleableAttr247=11;
        public static int styleableAttr248=8;
        public static int styleableAttr249=26;
        public static int styleableAttr250=18;
        public static int styleableAttr251=3;
        public static int styleableAttr252=4;
        public static int styleableAttr253=4;
        public static int styleableAttr254=1;
        public static int styleableAttr255=7;
        public static int styleableAttr256=24;
        public static int styleableAttr257=2;
        public static int styleableAttr258=7;
        public static int styleableAttr259=13;
        public static int styleableAttr260=0;
        public static int styleableAttr261=6;
        public static int styleableAttr262=25;
        public static int styleableAttr263=12;
        public static int styleableAttr264=8;
        public static int styleableAttr265=3;
        public static int styleableAttr266=3;
        public static int styleableAttr267=25;
        public static int styleableAttr268=3;
        public static int styleableAttr269=6;
        public static int styleableAttr270=40;
        public static int styleableAttr271=21;
        public static int styleableAttr272=0;
        public static int styleableAttr273=3;
        public static int styleableAttr274=10;
        public static int styleableAttr275=0;
        public static int styleableAttr276=5;
        public static int styleableAttr277=2;
        public static int styleableAttr278=5;
        public static int styleableAttr279=14;
        public static int styleableAttr280=3;
        public static int styleableAttr281=3;
        public static int styleableAttr282=1;
        public static int styleableAttr283=1;
        public static int styleableAttr284=0;
        public static int styleableAttr285=96;
        public static int styleableAttr286=122;
        public static int styleableAttr287=3;
        public static int styleableAttr288=4;
        public static int styleableAttr289=20;
        public static int styleableAttr290=21;
        public static int styleableAttr291=28;
        public static int styleableAttr292=2;
        public static int styleableAttr293=9;
        public static int styleableAttr294=15;
        public static int styleableAttr295=54;
        public static int styleableAttr296=3;
        public static int styleableAttr297=1;
        public static int styleableAttr298=6;
        public static int styleableAttr299=53;
        public static int styleableAttr300=0;
        public static int styleableAttr301=8;
        public static int styleableAttr302=125;
        public static int styleableAttr303=18;
        public static int styleableAttr304=30;
        public static int styleableAttr305=7;
        public static int styleableAttr306=1;
        public static int styleableAttr307=119;
        public static int styleableAttr308=14;
        public static int styleableAttr309=83;
        public static int styleableAttr310=13;
        public static int styleableAttr311=7;
        public static int styleableAttr312=6;
        public static int styleableAttr313=0;
        public static int styleableAttr314=17;
        public static int styleableAttr315=39;
        public static int styleableAttr316=0;
        public static int styleableAttr317=3;
        public static int styleableAttr318=3;
        public static int styleableAttr319=60;
        public static int styleableAttr320=55;
        public static int styleableAttr321=10;
        public static int styleableAttr322=20;
        public static int styleableAttr323=0;
        public static int styleableAttr324=107;
        public static int styleableAttr325=2;
        public static int styleableAttr326=106;
        public static int styleableAttr327=2;
        public static int styleableAttr328=30;
        public static int styleableAttr329=11;
        public static int styleableAttr330=109;
        public static int styleableAttr331=80;
        public static int styleableAttr332=3;
        public static int styleableAttr333=11;
        public static int styleableAttr334=11;
        public static int styleableAttr335=18;
        public static int styleableAttr336=1;
        public static int styleableAttr337=33;
        public static int styleableAttr338=1;
        public static int styleableAttr339=4;
        public static int styleableAttr340=108;
        public static int styleableAttr341=7;
        public static int styleableAttr342=4;
        public static int styleableAttr343=5;
        public static int styleableAttr344=10;
        public static int styleableAttr345=5;
        public static int styleableAttr346=2;
        public static int styleableAttr347=5;
        public static int styleableAttr348=9;
        public static int styleableAttr349=9;
        public static int styleableAttr350=5;
        public static int styleableAttr351=6;
        public static int styleableAttr352=14;
        public static int styleableAttr353=0;
        public static int styleableAttr354=63;
        public static int styleableAttr355=3;
        public static int styleableAttr356=18;
        public static int styleableAttr357=1;
        public static int styleableAttr358=13;
        public static int styleableAttr359=2;
        public static int styleableAttr360=41;
        public static int styleableAttr361=50;
        public static int styleableAttr362=16;
        public static int styleableAttr363=15;
        public static int styleableAttr364=1;
        public static int styleableAttr365=13;
        public static int styleableAttr366=53;
        public static int styleableAttr367=4;
        public static int styleableAttr368=87;
        public static int styleableAttr369=5;
        public static int styleableAttr370=6;
        public static int styleableAttr371=4;
    
        public static int styleableFlag01 = 62;
        public static int styleableFlag02 = 5;
        public static int styleableFlag03 = 101;
        public static int styleableFlag04 = 19;
        public static int styleableFlag05 = 35;
        public static int styleableFlag06 = 43;
        public static int styleableFlag07 = 8;
        public static int styleableFlag08 = 5;
        public static int styleableFlag09 = 6;
        public static int styleableFlag10 = 2;
        public static int styleableFlag11 = 61;
        public static int styleableFlag12 = 10;
        public static int styleableFlag13 = 11;
        public static int styleableFlag14 = 4;
        public static int styleableFlag15 = 1;
        public static int styleableFlag16 = 31;
        public static int styleableFlag17 = 39;
        public static int styleableFlag18 = 19;
        public static int styleableFlag19;
        public static int styleableFlag20 = 4;
        public static int styleableFlag21 = 2;
        public static int styleableFlag22 = 37;
        public static int styleableFlag23;
        public static int styleableFlag24 = 4;
        public static int styleableFlag25 = 13;
        public static int styleableFlag26 = 46;
        public static int styleableFlag27 = 2;
        public static int styleableFlag28 = 3;
        public static int styleableFlag29 = 45;
        public static int styleableFlag30 = 4;
        public static int styleableFlag31 = 1;
        public static int styleableFlag32 = 4;
        public static int styleableFlag33 = 117;
        public static int styleableFlag34;
        public static int styleableFlag35 = 20;
        public static int styleableFlag36 = 20;
        public static int styleableFlag37 = 12;
        public static int styleableFlag38 = 4;
        public static int styleableFlag39 = 5;
        public static int styleableFlag40 = 93;
        public static int styleableFlag41 = 11;
        public static int styleableFlag42 = 4;
        public static int styleableFlag43 = 5;
        public static int styleableFlag44 = 41;
        public static int styleableFlag45 = 25;
        public static int styleableFlag46 = 38;
        public static int styleableFlag47 = 5;
        public static int styleableFlag48 = 55;
        public static int styleableFlag49;
        public static int styleableFlag50 = 37;
        public static int styleableFlag51 = 1;
        public static int styleableFlag52 = 22;
        public static int styleableFlag53 = 36;
        public static int styleableFlag54 = 13;
        public static int styleableFlag55 = 13;
        public static int styleableFlag56 = 6;
        public static int styleableFlag57 = 1;
        public static int styleableFlag58 = 19;
        public static int styleableFlag59 = 3;
        public static int styleableFlag60 = 8;
        public static int styleableFlag61 = 7;
        public static int styleableFlag62 = 13;
        public static int styleableFlag63 = 12;
        public static int styleableFlag64 = 9;
        public static int styleableFlag65 = 10;
        public static int styleableFlag66 = 19;
        public static int styleableFlag67 = 1;
        public static int styleableFlag68 = 1;
        public static int styleableFlag69 = 6;
        public static int styleableFlag70 = 13;
        public static int styleableFlag71;
        public static int styleableFlag72 = 2;
        public static int styleableFlag73 = 2;
        public static int styleableFlag74 = 8;
        public static int styleableFlag75 = 2;
        public static int styleableFlag76 = 5;
        public static int styleableFlag77 = 7;
        public static int styleableFlag78 = 6;
        public static int styleableFlag79;
        public static int styleableFlag80 = 10;
        public static int styleableFlag81 = 22;
        public static int styleableFlag82 = 6;
        public static int styleableFlag83 = 28;
        public static int styleableFlag84 = 1;
        public static int styleableFlag85 = 1;
        public static int styleableFlag86 = 2;
        public static int styleableFlag87 = 57;
        public static int styleableFlag88 = 17;
        public static int styleableFlag89 = 2;
        public static int styleableFlag90;
        public static int styleableFlag91 = 15;
        public static int styleableFlag92 = 1;
        public static int styleableFlag93 = 7;
        public static int styleableFlag94 = 7;
        public static int styleableFlag95 = 17;
        public static int styleableFlag96 = 6;
        public static int styleableFlag97 = 16;
        public static int styleableFlag98;
        public static int styleableFlag99 = 2;
        public static int styleableFlag100 = 6;
        public static int styleableFlag101 = 10;
        public static int styleableFlag102 = 24;
        public static int styleableFlag103 = 15;
        public static int styleableFlag104 = 16;
        public static int styleableFlag105 = 58;
        public static int styleableFlag106 = 9;
        public static int styleableFlag107 = 4;
        public static int styleableFlag108 = 1;
        public static int styleableFlag109 = 5;
        public static int styleableFlag110 = 17;
        public static int styleableFlag111 = 1;
        public static int styleableFlag112 = 15;
        public static int[] styleableIds01 = {
                2130968642, 2130968649, 2130968650, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968852,
                2130968872, 2130968873, 2130968906, 2130969013, 2130969020, 2130969028, 2130969029,
                2130969032, 2130969045, 2130969065, 2130969297, 2130969431, 2130969489, 2130969496,
                2130969497, 2130969658, 2130969662, 2130969874, 2130969886
        };
        public static int[] styleableIds02 = {16842931};
        public static int[] styleableIds03 = {16843071};
        public static int[] styleableIds04 = {};
        public static int[] styleableIds05 = {2130968642, 2130968649, 2130968766, 2130969013, 2130969662, 2130969886};
        public static int[] styleableIds06 = {2130968929, 2130969051};
        public static int[] styleableIds07 = {
                16842994, 2130968698, 2130968699, 2130969286, 2130969287,
                2130969409, 2130969614, 2130969621
        };
        public static int[] styleableIds08 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] styleableIds09 = {16842960, 16843161};
        public static int[] styleableIds10 = {16843161, 16843849, 16843850, 16843851};
        public static int[] styleableIds11 = {
                16842964, 16843919, 16844096, 2130968906, 2130968930, 2130969276,
                2130969277, 2130969652
        };
        public static int[] styleableIds12 = {2130969646, 2130969647, 2130969649, 2130969650};
        public static int[] styleableIds13 = {2130969266, 2130969267};
        public static int[] styleableIds14 = {16843033, 2130969636, 2130969872, 2130969873};
        public static int[] styleableIds15 = {16843074, 2130969867, 2130969868, 2130969869};
        public static int[] styleableIds16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static int[] styleableIds17 = {
                16842804, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639,
                2130968890, 2130968891, 2130968892, 2130968893, 2130968895, 2130968896,
                2130968897, 2130968898, 2130968956, 2130968989, 2130968998, 2130969192,
                2130969279, 2130969823, 2130969851
        };
        public static int[] styleableIds18 = {
                16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579,
                2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
                2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592,
                2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
                2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
                2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968615,
                2130968616, 2130968617, 2130968618, 2130968634, 2130968673, 2130968691,
                2130968692, 2130968693, 2130968694, 2130968695, 2130968700, 2130968701,
                2130968722, 2130968731, 2130968774, 2130968775, 2130968776, 2130968777,
                2130968778, 2130968779, 2130968780, 2130968787, 2130968788, 2130968794,
                2130968819, 2130968868, 2130968869, 2130968870, 2130968877, 2130968879,
                2130968900, 2130968901, 2130968903, 2130968904, 2130968905, 2130969028,
                2130969041, 2130969282, 2130969283, 2130969284, 2130969285, 2130969288,
                2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
                2130969295, 2130969296, 2130969458, 2130969459, 2130969460, 2130969488,
                2130969490, 2130969502, 2130969504, 2130969505, 2130969506, 2130969588,
                2130969589, 2130969591, 2130969592, 2130969632, 2130969633, 2130969671,
                2130969834, 2130969836, 2130969837, 2130969838, 2130969840, 2130969841,
                2130969842, 2130969843, 2130969846, 2130969847, 2130969925, 2130969926,
                2130969927, 2130969928, 2130969963, 2130969989, 2130969990, 2130969991,
                2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997,
                2130969998
        };
        public static int[] styleableIds19 = {
                2130968651, 2130968906, 2130968942, 2130968943, 2130968944, 2130968945,
                2130968946, 2130969021, 2130969450, 2130969452, 2130969453
        };
        public static int[] styleableIds20 = {2130969060};
        public static int[] styleableIds21 = {
                16843039, 16843840, 2130968651, 2130968663, 2130968664, 2130968665,
                2130968666, 2130968667, 2130968669, 2130968670, 2130968671, 2130969006,
                2130969450, 2130969452, 2130969453, 2130969456, 2130969598, 2130969601
        };
        public static int[] styleableIds22 = {2130968621};
        public static int[] styleableIds23 = {
                16843071, 16843072, 2130968712, 2130968713, 2130968714, 2130968716,
                2130968717, 2130968718, 2130968810, 2130968811, 2130968813, 2130968814,
                2130968816
        };
        public static int[] styleableIds24 = {
                16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968725,
                2130968726, 2130968729, 2130968730, 2130968732, 2130968733, 2130968734, 2130968736,
                2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968747,
                2130968748, 2130968749, 2130968751, 2130968759, 2130968760, 2130968761, 2130968762,
                2130968763, 2130968764, 2130968765, 2130968918, 2130969019, 2130969033, 2130969037,
                2130969519, 2130969598, 2130969601, 2130969611, 2130969848, 2130969852
        };
        public static int[] styleableIds25 = {2130968724, 2130968743, 2130968744, 2130968745, 2130969596, 2130969622, 2130969623};
        public static int[] styleableIds26 = {
                2130968770, 2130968771, 2130968817, 2130968932, 2130968933, 2130968934,
                2130968935, 2130968936, 2130968937, 2130968938, 2130968941, 2130969000,
                2130969355, 2130969578, 2130969580, 2130969653, 2130969874, 2130969876,
                2130969877, 2130969924
        };
        public static int[] styleableIds27 = {2130969201, 2130969202};
        public static int[] styleableIds28 = {16843173, 16843551, 2130968622};
        public static int[] styleableIds29 = {16843015, 2130968696, 2130968702, 2130968703};
        public static int[] styleableIds30 = {2130969085, 2130969651};
        public static int[] styleableIds31 = {
                16842931, 2130969198, 2130969199, 2130969200, 2130969245, 2130969258,
                2130969259
        };
        public static int[] styleableIds32 = {
                2130968630, 2130968631, 2130968656, 2130968773, 2130968894,
                2130969005, 2130969631, 2130969855
        };
        public static int[] styleableIds33 = {
                16842766, 2130968651, 2130968652, 2130968672, 2130968906,
                2130968918, 2130968947, 2130968948, 2130969019, 2130969031,
                2130969353, 2130969495, 2130969519, 2130969598, 2130969601,
                2130969611, 2130969957
        };
        public static int[] styleableIds34 = {2130968661};
        public static int[] styleableIds35 = {
                16842927, 2130968957, 2130968958, 2130968959, 2130968960,
                2130968961, 2130968962, 2130968963, 2130968964, 2130969074, 2130969280
        };
        public static int[] styleableIds36 = {2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996};
        public static int[] styleableIds37 = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130968988,
                2130968997, 2130968998, 2130968999, 2130969955
        };
        public static int[] styleableIds38 = {16843017, 16843264, 2130969001};
        public static int[] styleableIds39 = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        public static int[] styleableIds40 = {16843173, 16844052};
        public static int[] styleableIds41 = {
                16842927, 16842948, 16843046, 16843047, 16843048, 2130968873,
                2130968878, 2130969364, 2130969610
        };
        public static int[] styleableIds42 = {16842931, 16842996, 16842997, 16843137};
        public static int[] styleableIds43 = {16843436, 16843437};
        public static int[] styleableIds44 = {
                16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968651, 2130968652,
                2130968827, 2130968906, 2130969032, 2130969034, 2130969035, 2130969036, 2130969038,
                2130969039, 2130969519, 2130969598, 2130969601, 2130969654, 2130969655
        };
        public static int[] styleableIds45 = {
                16843237, 2130968715, 2130968725, 2130968727, 2130968728, 2130968729,
                2130969519, 2130969598, 2130969601, 2130969648, 2130969654, 2130969655
        };
        public static int[] styleableIds46 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static int[] styleableIds47 = {
                16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
                16843231, 16843233, 16843234, 16843235, 16843236, 16843237,
                16843375, 2130968589, 2130968609, 2130968611, 2130968623,
                2130968803, 2130969038, 2130969039, 2130969438, 2130969605,
                2130969930
        };
        public static int[] styleableIds48 = {
                16842926, 16843052, 16843053, 16843054, 16843055,
                16843056, 16843057, 2130969494, 2130969656
        };
        public static int[] styleableIds49 = {
                16842964, 16842973, 16843039, 2130968906, 2130969012, 2130969057,
                2130969059, 2130969061, 2130969062, 2130969063, 2130969064, 2130969067,
                2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
                2130969077, 2130969080, 2130969365, 2130969598, 2130969601
        };
        public static int[] styleableIds50 = {16843126, 16843465, 2130969447};
        public static int[] styleableIds51 = {2130969645};
        public static int[] styleableIds52 = {2130969449, 2130969455};
        public static int[] styleableIds53 = {
                16842948, 16842987, 16842993, 2130968950, 2130968951, 2130968952,
                2130968953, 2130968954, 2130969196, 2130969517, 2130969630, 2130969637
        };
        public static int[] styleableIds54 = {2130969052};
        public static int[] styleableIds55 = {2130968668};
        public static int[] styleableIds56 = {
                16842970, 16843039, 16843296, 16843364, 2130968759, 2130968795,
                2130968861, 2130969009, 2130969040, 2130969193, 2130969498,
                2130969499, 2130969586, 2130969587, 2130969657, 2130969666, 2130969965
        };
        public static int[] styleableIds57 = {2130969627, 2130969628, 2130969629};
        public static int[] styleableIds58 = {
                16843039, 2130968610, 2130968626, 2130968648, 2130968651, 2130968652, 2130968906, 2130969349
        };
        public static int[] styleableIds59 = {16842930, 16843126, 16843131, 16843362, 2130969489};
        public static int[] styleableIds60 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] styleableIds61 = {16843161};
        public static int[] styleableIds62 = {
                16843044, 16843045, 16843074, 2130969613, 2130969634, 2130969669, 2130969670,
                2130969672, 2130969861, 2130969862, 2130969863, 2130969935, 2130969942, 2130969943
        };
        public static int[] styleableIds63 = {16842754, 16842994, 16843087};
        public static int[] styleableIds64 = {
                2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680,
                2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688,
                2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969697,
                2130969698, 2130969699
        };
        public static int[] styleableIds65 = {
                16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
                16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
                2130968989, 2130968998, 2130969823, 2130969851
        };
        public static int[] styleableIds66 = {
                16842766, 16842906, 16843039, 16843071, 16843088, 2130968678,
                2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684,
                2130968685, 2130968686, 2130968687, 2130968688, 2130968833, 2130968834,
                2130968835, 2130968836, 2130968837, 2130968838, 2130968910, 2130968911,
                2130968912, 2130968913, 2130968914, 2130968915, 2130968919, 2130968920,
                2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968931,
                2130969014, 2130969015, 2130969016, 2130969017, 2130969024, 2130969025,
                2130969026, 2130969027, 2130969461, 2130969462, 2130969463, 2130969464,
                2130969465, 2130969476, 2130969477, 2130969478, 2130969491, 2130969492,
                2130969493, 2130969598, 2130969601, 2130969640, 2130969641, 2130969642,
                2130969643, 2130969644, 2130969663, 2130969664, 2130969665
        };
        public static int[] styleableIds67 = {16842804, 2130968916, 2130968917};
        public static int[] styleableIds68 = {
                16842927, 16843072, 2130968697, 2130968767, 2130968768,
                2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809,
                2130969297, 2130969298, 2130969350, 2130969365, 2130969428,
                2130969429, 2130969489, 2130969658, 2130969660, 2130969661,
                2130969874, 2130969878, 2130969879, 2130969880, 2130969881,
                2130969882, 2130969883, 2130969884, 2130969885
        };
        public static int[] styleableIds69 = {16842752, 16842970, 2130969451, 2130969454, 2130969853};
        public static int[] styleableIds70 = {16842964, 2130968651, 2130968652};
        public static int[] styleableIds71 = {16842960, 16842994, 16842995};
    
    }

    public static final class xml {
        public static int xmlLayoutId = 2131951658;
    
    }

}
