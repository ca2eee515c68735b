package com.blankj.utilcode;

public final class R {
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

	public static final class attr {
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

	public static final class bool {
		public static int boolId2131034113 = 2131034113;

		public static int boolId2131034112 = 2131034112;

		public static int boolId2131034117 = 2131034117;
	}
}
