package com.blankj.utilcode;

public final class R {

    public static final class styleable {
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
    };

    public static final class xml {
        public static int xmlLayoutId = 2131951658;
    };

}
