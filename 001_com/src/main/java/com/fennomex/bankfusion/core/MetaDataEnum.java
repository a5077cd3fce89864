/*
 * Translates between metadata IDs (strings of three digits such as "004") and their names (such as
 * "PROP_NAME") in both directions, and hands out one shared String instance per named ID. NAMES is
 * indexed by the ID's number and holds 525 slots, "000" to "524"; the static block at the end
 * builds ID_CONSTANTS, the matching zero-padded and interned ID strings, at the same indexes.
 * getMetaDataDesc and getStaticMetaDataEnum both go through indexOf, which accepts only an ID
 * written exactly in its padded form whose slot has a name. getMetaDataID goes the other way by
 * scanning NAMES for the name. Every lookup that fails returns the text "UNKNOWN" instead of null.
 */
package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * The metadata IDs: the numeric string keys of the property tables of wrappers, steps, tags and
 * business objects (e.g. "004" the name), with the name of each ID. Each named ID has a constant
 * whose name is the ID's name and whose value is the ID, so that property tables still keyed by
 * the old names ("PROP_NAME") can be converted by looking the constant up by name. IDs with no
 * known name read as "UNKNOWN".
 */
public class MetaDataEnum {

    /**
     * Passed to Tracer.register when the class is initialised; nothing else in this class reads
     * it.
     */
    private static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Static initialisers run in source order, so this registration runs before NAMES and
        // ID_CONSTANTS are assigned.
        Tracer.register(cvsRevision);
    }

    /**
     * The description returned for an ID or name that is not known.
     */
    private static final String UNKNOWN = "UNKNOWN";

    /**
     * Each constant's value is the ID at whose index NAMES holds that constant's own name; for
     * example PROP_NAME is "004" and NAMES[4] is "PROP_NAME". A new ID needs both a constant here
     * and its name at the matching NAMES index, or the lookups in this class will report it as
     * UNKNOWN. Because these values are string literals, the JVM interns them, and they are the
     * same instances that the static block stores in ID_CONSTANTS.
     */
    public static final String PROP_CLASSNAME = "001";
    public static final String PROP_TABLE_NAME = "002";
    public static final String PROP_DESCRIPTION = "003";
    public static final String PROP_NAME = "004";
    public static final String PROP_DEFAULT_SCREEN_PRESENCE = "005";
    public static final String PROP_ATTRIBUTES = "006";
    public static final String PROP_IS_VECTOR = "007";
    public static final String PROP_VALIDATORS = "008";
    public static final String PROP_DATATYPE = "009";
    public static final String PROP_VALUE = "010";
    public static final String PROP_DEFAULT_VALUE = "011";
    public static final String PROP_READONLY = "012";
    public static final String PROP_VISIBLE = "013";
    public static final String PROP_DISABLED = "014";
    public static final String PROP_HYPERLINK = "015";
    public static final String PROP_MANDATORY = "016";
    public static final String PROP_FATOM_REFERENCE = "017";
    public static final String PROP_DISPLAY_NAME = "018";
    public static final String PROP_INPUT_TAGS = "019";
    public static final String PROP_OUTPUT_TAGS = "020";
    public static final String PROP_EXTENSION_POINTS = "021";
    public static final String PROP_MAPPING = "022";
    public static final String PROP_FATOM = "023";
    public static final String PROP_USER_TAGS = "024";
    public static final String PROP_STEP_MAPPINGS = "025";
    public static final String PROP_NEXTSTEP = "026";
    public static final String PROP_STEP_ID = "027";
    public static final String PROP_POSSIBLE_NEXT_STEPS = "028";
    public static final String PROP_CONDITIONAL_STEP = "029";
    public static final String PROP_PAIRED_STEP = "030";
    public static final String PROP_CREATE_METHODS = "031";
    public static final String PROP_UPDATE_METHODS = "032";
    public static final String PROP_FINDER_METHODS = "033";
    public static final String PROP_DELETE_METHODS = "034";
    public static final String PROP_RELATIONSHIPS = "035";
    public static final String PROP_METHOD_PARAMS = "036";
    public static final String PROP_COMMAND_TYPE = "037";
    public static final String PROP_WRAPPER = "038";
    public static final String PROP_BPSTEP = "039";
    public static final String PROP_STEP_UI = "040";
    public static final String PROP_SHADOWLIST = "041";
    public static final String PROP_BPID = "042";
    public static final String PROP_PREVIOUS_STEP = "043";
    public static final String PROP_ID = "044";
    public static final String PROP_RUNTIME_BPID = "045";
    public static final String PROP_LABEL = "046";
    public static final String PROP_UIDISPLAY_TYPE = "047";
    public static final String PROP_LOGIN_NAME = "048";
    public static final String PROP_LOGIN_PASSWORD = "049";
    public static final String PROP_IS_FROM_BFTC = "050";
    public static final String PROP_CONTAINER = "051";
    public static final String PROP_BFTC_BP_TERMINATE = "052";
    public static final String PROP_BFTC_CONFIRM_SCREEN = "053";
    public static final String PROP_USM_INSTANCE = "054";
    public static final String PROP_SESSION_TIMEOUT = "055";
    public static final String PROP_COLUMN_WIDTH = "056";
    public static final String PROP_COLUMN_INDEX = "057";
    public static final String PROP_PARAMETERS = "058";
    public static final String PROP_OUTPUT_PARAMETERS = "059";
    public static final String PROP_VALIDATION_TYPE = "060";
    public static final String PROP_INPUT_MASK = "061";
    public static final String PROP_OUTPUT_MASK = "062";
    public static final String PROP_QUERYABLE = "063";
    public static final String PROP_UPDATABLE = "064";
    public static final String PROP_DELETABLE = "065";
    public static final String PROP_MANDATORY_FTRS = "066";
    public static final String PROP_OPTIONAL_FTRS = "067";
    public static final String PROP_GLOBAL_TAGS = "068";
    public static final String PROP_UITABLE_SELECTEDROW = "069";
    public static final String PROP_EXECUTE_BP_NOUI = "070";
    public static final String PROP_CURRENCY_CODE = "071";
    public static final String PROP_HOST_STEP_ID = "072";
    public static final String PROP_CURRENCY_PROPERTIES = "073";
    public static final String PROP_PAGING_TAGS = "074";
    public static final String PROP_NUMBER_OF_PAGES = "075";
    public static final String PROP_NUMBER_OF_ROWS = "076";
    public static final String PROP_PAGE_NUMBER = "077";
    public static final String PROP_PAGING = "078";
    public static final String PROP_PAGING_ACTION = "079";
    public static final String PROP_TAG_TYPE = "080";
    public static final String PROP_EDITABLE_BOWRAPPER = "081";
    public static final String PROP_FEATURE_INSTANCES = "082";
    public static final String PROP_MODIFIABLE = "083";
    public static final String PROP_POSTING_ENGINE_FEATURE = "084";
    public static final String PROP_SHORTNAME = "085";
    public static final String PROP_STATE = "086";
    public static final String PROP_CONTINUE_EXPRESSION = "087";
    public static final String PROP_BREAK_EXPRESSION = "088";
    public static final String PROP_EXPRESSION_RETURN_TYPE = "089";
    public static final String PROP_SUBTOTAL = "090";
    public static final String PROP_GRANDTOTAL = "091";
    public static final String PROP_SUBTOTALSUMTABLE = "092";
    public static final String PROP_EXPRESSION_PRE_EVALUATE = "093";
    public static final String PROP_EXPRESSION_POST_EVALUATE = "094";
    public static final String PROP_NON_USER_BP = "095";
    public static final String PROP_USER_TYPE = "096";
    public static final String PROP_DRAWER_NUMBER = "097";
    public static final String PROP_BUSINESS_DATE = "098";
    public static final String PROP_BRANCH_NAME = "099";
    /**
     * The IDs are not contiguous after "100"; the numbers between the named IDs below have
     * "UNKNOWN" in NAMES, so indexOf rejects them.
     */
    public static final String PROP_REF_STEP_ID = "100";
    public static final String PROP_CLIENT_VALIDATORS = "110";
    public static final String PROP_EXPRESSION = "112";
    public static final String PROP_EXPRESSION_ATTRIBUTES = "113";
    public static final String PROP_CURRENCY_ATTR_ID = "117";
    /**
     * These IDs follow the same rule as the PROP_ constants, and their names in NAMES carry the
     * same EP_ prefix.
     */
    public static final String EP_PRODUCTBOSC = "127";
    public static final String EP_BOSJOIN = "128";
    public static final String EP_ID_GENERATOR = "131";
    public static final String EP_POSTING_REQUEST = "171";
    public static final String EP_POSTING_RESPONSE = "185";
    public static final String PROP_FATOM_TYPE = "191";
    public static final String PROP_EXPRESSION_ORDER = "209";
    public static final String PROP_COLUMN_IDS = "220";
    public static final String PROP_COLUMN_HEADINGS = "221";
    public static final String PROP_TABLE_DATA = "222";
    public static final String PROP_COLUMN_TYPES = "223";
    public static final String PROP_COLUMN_UPDATABLE = "224";
    public static final String PROP_RESOURCE_ID = "300";
    public static final String PROP_ATTRIBUTE_TYPE = "303";
    public static final String PROP_NULLABLE = "358";
    public static final String PROP_CUSTOMISABLE = "385";
    public static final String PROP_PARENT_ATTRIBUTE = "394";
    public static final String PROP_COMPLEX_TYPE = "424";
    public static final String PROP_MIN_OCCURS = "460";
    public static final String PROP_MAX_OCCURS = "461";
    public static final String PROP_ROOT_DATA_TYPE = "463";
    /**
     * "477" is the highest named ID, but NAMES carries UNKNOWN slots up to "524"; the array's
     * length, not this constant, sets the range that indexOf accepts and the size of ID_CONSTANTS.
     */
    public static final String PROP_IS_XML_ATTRIBUTE = "477";

    /**
     * The name of each ID, indexed by the ID's number; "UNKNOWN" where the ID has no name.
     */
    public static final String[] NAMES = {
        UNKNOWN, // 000
        "PROP_CLASSNAME", // 001
        "PROP_TABLE_NAME", // 002
        "PROP_DESCRIPTION", // 003
        "PROP_NAME", // 004
        "PROP_DEFAULT_SCREEN_PRESENCE", // 005
        "PROP_ATTRIBUTES", // 006
        "PROP_IS_VECTOR", // 007
        "PROP_VALIDATORS", // 008
        "PROP_DATATYPE", // 009
        "PROP_VALUE", // 010
        "PROP_DEFAULT_VALUE", // 011
        "PROP_READONLY", // 012
        "PROP_VISIBLE", // 013
        "PROP_DISABLED", // 014
        "PROP_HYPERLINK", // 015
        "PROP_MANDATORY", // 016
        "PROP_FATOM_REFERENCE", // 017
        "PROP_DISPLAY_NAME", // 018
        "PROP_INPUT_TAGS", // 019
        "PROP_OUTPUT_TAGS", // 020
        "PROP_EXTENSION_POINTS", // 021
        "PROP_MAPPING", // 022
        "PROP_FATOM", // 023
        "PROP_USER_TAGS", // 024
        "PROP_STEP_MAPPINGS", // 025
        "PROP_NEXTSTEP", // 026
        "PROP_STEP_ID", // 027
        "PROP_POSSIBLE_NEXT_STEPS", // 028
        "PROP_CONDITIONAL_STEP", // 029
        "PROP_PAIRED_STEP", // 030
        "PROP_CREATE_METHODS", // 031
        "PROP_UPDATE_METHODS", // 032
        "PROP_FINDER_METHODS", // 033
        "PROP_DELETE_METHODS", // 034
        "PROP_RELATIONSHIPS", // 035
        "PROP_METHOD_PARAMS", // 036
        "PROP_COMMAND_TYPE", // 037
        "PROP_WRAPPER", // 038
        "PROP_BPSTEP", // 039
        "PROP_STEP_UI", // 040
        "PROP_SHADOWLIST", // 041
        "PROP_BPID", // 042
        "PROP_PREVIOUS_STEP", // 043
        "PROP_ID", // 044
        "PROP_RUNTIME_BPID", // 045
        "PROP_LABEL", // 046
        "PROP_UIDISPLAY_TYPE", // 047
        "PROP_LOGIN_NAME", // 048
        "PROP_LOGIN_PASSWORD", // 049
        "PROP_IS_FROM_BFTC", // 050
        "PROP_CONTAINER", // 051
        "PROP_BFTC_BP_TERMINATE", // 052
        "PROP_BFTC_CONFIRM_SCREEN", // 053
        "PROP_USM_INSTANCE", // 054
        "PROP_SESSION_TIMEOUT", // 055
        "PROP_COLUMN_WIDTH", // 056
        "PROP_COLUMN_INDEX", // 057
        "PROP_PARAMETERS", // 058
        "PROP_OUTPUT_PARAMETERS", // 059
        "PROP_VALIDATION_TYPE", // 060
        "PROP_INPUT_MASK", // 061
        "PROP_OUTPUT_MASK", // 062
        "PROP_QUERYABLE", // 063
        "PROP_UPDATABLE", // 064
        "PROP_DELETABLE", // 065
        "PROP_MANDATORY_FTRS", // 066
        "PROP_OPTIONAL_FTRS", // 067
        "PROP_GLOBAL_TAGS", // 068
        "PROP_UITABLE_SELECTEDROW", // 069
        "PROP_EXECUTE_BP_NOUI", // 070
        "PROP_CURRENCY_CODE", // 071
        "PROP_HOST_STEP_ID", // 072
        "PROP_CURRENCY_PROPERTIES", // 073
        "PROP_PAGING_TAGS", // 074
        "PROP_NUMBER_OF_PAGES", // 075
        "PROP_NUMBER_OF_ROWS", // 076
        "PROP_PAGE_NUMBER", // 077
        "PROP_PAGING", // 078
        "PROP_PAGING_ACTION", // 079
        "PROP_TAG_TYPE", // 080
        "PROP_EDITABLE_BOWRAPPER", // 081
        "PROP_FEATURE_INSTANCES", // 082
        "PROP_MODIFIABLE", // 083
        "PROP_POSTING_ENGINE_FEATURE", // 084
        "PROP_SHORTNAME", // 085
        "PROP_STATE", // 086
        "PROP_CONTINUE_EXPRESSION", // 087
        "PROP_BREAK_EXPRESSION", // 088
        "PROP_EXPRESSION_RETURN_TYPE", // 089
        "PROP_SUBTOTAL", // 090
        "PROP_GRANDTOTAL", // 091
        "PROP_SUBTOTALSUMTABLE", // 092
        "PROP_EXPRESSION_PRE_EVALUATE", // 093
        "PROP_EXPRESSION_POST_EVALUATE", // 094
        "PROP_NON_USER_BP", // 095
        "PROP_USER_TYPE", // 096
        "PROP_DRAWER_NUMBER", // 097
        "PROP_BUSINESS_DATE", // 098
        "PROP_BRANCH_NAME", // 099
        "PROP_REF_STEP_ID", // 100
        UNKNOWN, // 101
        UNKNOWN, // 102
        UNKNOWN, // 103
        UNKNOWN, // 104
        UNKNOWN, // 105
        UNKNOWN, // 106
        UNKNOWN, // 107
        UNKNOWN, // 108
        UNKNOWN, // 109
        "PROP_CLIENT_VALIDATORS", // 110
        UNKNOWN, // 111
        "PROP_EXPRESSION", // 112
        "PROP_EXPRESSION_ATTRIBUTES", // 113
        UNKNOWN, // 114
        UNKNOWN, // 115
        UNKNOWN, // 116
        "PROP_CURRENCY_ATTR_ID", // 117
        UNKNOWN, // 118
        UNKNOWN, // 119
        UNKNOWN, // 120
        UNKNOWN, // 121
        UNKNOWN, // 122
        UNKNOWN, // 123
        UNKNOWN, // 124
        UNKNOWN, // 125
        UNKNOWN, // 126
        "EP_PRODUCTBOSC", // 127
        "EP_BOSJOIN", // 128
        UNKNOWN, // 129
        UNKNOWN, // 130
        "EP_ID_GENERATOR", // 131
        UNKNOWN, // 132
        UNKNOWN, // 133
        UNKNOWN, // 134
        UNKNOWN, // 135
        UNKNOWN, // 136
        UNKNOWN, // 137
        UNKNOWN, // 138
        UNKNOWN, // 139
        UNKNOWN, // 140
        UNKNOWN, // 141
        UNKNOWN, // 142
        UNKNOWN, // 143
        UNKNOWN, // 144
        UNKNOWN, // 145
        UNKNOWN, // 146
        UNKNOWN, // 147
        UNKNOWN, // 148
        UNKNOWN, // 149
        UNKNOWN, // 150
        UNKNOWN, // 151
        UNKNOWN, // 152
        UNKNOWN, // 153
        UNKNOWN, // 154
        UNKNOWN, // 155
        UNKNOWN, // 156
        UNKNOWN, // 157
        UNKNOWN, // 158
        UNKNOWN, // 159
        UNKNOWN, // 160
        UNKNOWN, // 161
        UNKNOWN, // 162
        UNKNOWN, // 163
        UNKNOWN, // 164
        UNKNOWN, // 165
        UNKNOWN, // 166
        UNKNOWN, // 167
        UNKNOWN, // 168
        UNKNOWN, // 169
        UNKNOWN, // 170
        "EP_POSTING_REQUEST", // 171
        UNKNOWN, // 172
        UNKNOWN, // 173
        UNKNOWN, // 174
        UNKNOWN, // 175
        UNKNOWN, // 176
        UNKNOWN, // 177
        UNKNOWN, // 178
        UNKNOWN, // 179
        UNKNOWN, // 180
        UNKNOWN, // 181
        UNKNOWN, // 182
        UNKNOWN, // 183
        UNKNOWN, // 184
        "EP_POSTING_RESPONSE", // 185
        UNKNOWN, // 186
        UNKNOWN, // 187
        UNKNOWN, // 188
        UNKNOWN, // 189
        UNKNOWN, // 190
        "PROP_FATOM_TYPE", // 191
        UNKNOWN, // 192
        UNKNOWN, // 193
        UNKNOWN, // 194
        UNKNOWN, // 195
        UNKNOWN, // 196
        UNKNOWN, // 197
        UNKNOWN, // 198
        UNKNOWN, // 199
        UNKNOWN, // 200
        UNKNOWN, // 201
        UNKNOWN, // 202
        UNKNOWN, // 203
        UNKNOWN, // 204
        UNKNOWN, // 205
        UNKNOWN, // 206
        UNKNOWN, // 207
        UNKNOWN, // 208
        "PROP_EXPRESSION_ORDER", // 209
        UNKNOWN, // 210
        UNKNOWN, // 211
        UNKNOWN, // 212
        UNKNOWN, // 213
        UNKNOWN, // 214
        UNKNOWN, // 215
        UNKNOWN, // 216
        UNKNOWN, // 217
        UNKNOWN, // 218
        UNKNOWN, // 219
        "PROP_COLUMN_IDS", // 220
        "PROP_COLUMN_HEADINGS", // 221
        "PROP_TABLE_DATA", // 222
        "PROP_COLUMN_TYPES", // 223
        "PROP_COLUMN_UPDATABLE", // 224
        UNKNOWN, // 225
        UNKNOWN, // 226
        UNKNOWN, // 227
        UNKNOWN, // 228
        UNKNOWN, // 229
        UNKNOWN, // 230
        UNKNOWN, // 231
        UNKNOWN, // 232
        UNKNOWN, // 233
        UNKNOWN, // 234
        UNKNOWN, // 235
        UNKNOWN, // 236
        UNKNOWN, // 237
        UNKNOWN, // 238
        UNKNOWN, // 239
        UNKNOWN, // 240
        UNKNOWN, // 241
        UNKNOWN, // 242
        UNKNOWN, // 243
        UNKNOWN, // 244
        UNKNOWN, // 245
        UNKNOWN, // 246
        UNKNOWN, // 247
        UNKNOWN, // 248
        UNKNOWN, // 249
        UNKNOWN, // 250
        UNKNOWN, // 251
        UNKNOWN, // 252
        UNKNOWN, // 253
        UNKNOWN, // 254
        UNKNOWN, // 255
        UNKNOWN, // 256
        UNKNOWN, // 257
        UNKNOWN, // 258
        UNKNOWN, // 259
        UNKNOWN, // 260
        UNKNOWN, // 261
        UNKNOWN, // 262
        UNKNOWN, // 263
        UNKNOWN, // 264
        UNKNOWN, // 265
        UNKNOWN, // 266
        UNKNOWN, // 267
        UNKNOWN, // 268
        UNKNOWN, // 269
        UNKNOWN, // 270
        UNKNOWN, // 271
        UNKNOWN, // 272
        UNKNOWN, // 273
        UNKNOWN, // 274
        UNKNOWN, // 275
        UNKNOWN, // 276
        UNKNOWN, // 277
        UNKNOWN, // 278
        UNKNOWN, // 279
        UNKNOWN, // 280
        UNKNOWN, // 281
        UNKNOWN, // 282
        UNKNOWN, // 283
        UNKNOWN, // 284
        UNKNOWN, // 285
        UNKNOWN, // 286
        UNKNOWN, // 287
        UNKNOWN, // 288
        UNKNOWN, // 289
        UNKNOWN, // 290
        UNKNOWN, // 291
        UNKNOWN, // 292
        UNKNOWN, // 293
        UNKNOWN, // 294
        UNKNOWN, // 295
        UNKNOWN, // 296
        UNKNOWN, // 297
        UNKNOWN, // 298
        UNKNOWN, // 299
        "PROP_RESOURCE_ID", // 300
        UNKNOWN, // 301
        UNKNOWN, // 302
        "PROP_ATTRIBUTE_TYPE", // 303
        UNKNOWN, // 304
        UNKNOWN, // 305
        UNKNOWN, // 306
        UNKNOWN, // 307
        UNKNOWN, // 308
        UNKNOWN, // 309
        UNKNOWN, // 310
        UNKNOWN, // 311
        UNKNOWN, // 312
        UNKNOWN, // 313
        UNKNOWN, // 314
        UNKNOWN, // 315
        UNKNOWN, // 316
        UNKNOWN, // 317
        UNKNOWN, // 318
        UNKNOWN, // 319
        UNKNOWN, // 320
        UNKNOWN, // 321
        UNKNOWN, // 322
        UNKNOWN, // 323
        UNKNOWN, // 324
        UNKNOWN, // 325
        UNKNOWN, // 326
        UNKNOWN, // 327
        UNKNOWN, // 328
        UNKNOWN, // 329
        UNKNOWN, // 330
        UNKNOWN, // 331
        UNKNOWN, // 332
        UNKNOWN, // 333
        UNKNOWN, // 334
        UNKNOWN, // 335
        UNKNOWN, // 336
        UNKNOWN, // 337
        UNKNOWN, // 338
        UNKNOWN, // 339
        UNKNOWN, // 340
        UNKNOWN, // 341
        UNKNOWN, // 342
        UNKNOWN, // 343
        UNKNOWN, // 344
        UNKNOWN, // 345
        UNKNOWN, // 346
        UNKNOWN, // 347
        UNKNOWN, // 348
        UNKNOWN, // 349
        UNKNOWN, // 350
        UNKNOWN, // 351
        UNKNOWN, // 352
        UNKNOWN, // 353
        UNKNOWN, // 354
        UNKNOWN, // 355
        UNKNOWN, // 356
        UNKNOWN, // 357
        "PROP_NULLABLE", // 358
        UNKNOWN, // 359
        UNKNOWN, // 360
        UNKNOWN, // 361
        UNKNOWN, // 362
        UNKNOWN, // 363
        UNKNOWN, // 364
        UNKNOWN, // 365
        UNKNOWN, // 366
        UNKNOWN, // 367
        UNKNOWN, // 368
        UNKNOWN, // 369
        UNKNOWN, // 370
        UNKNOWN, // 371
        UNKNOWN, // 372
        UNKNOWN, // 373
        UNKNOWN, // 374
        UNKNOWN, // 375
        UNKNOWN, // 376
        UNKNOWN, // 377
        UNKNOWN, // 378
        UNKNOWN, // 379
        UNKNOWN, // 380
        UNKNOWN, // 381
        UNKNOWN, // 382
        UNKNOWN, // 383
        UNKNOWN, // 384
        "PROP_CUSTOMISABLE", // 385
        UNKNOWN, // 386
        UNKNOWN, // 387
        UNKNOWN, // 388
        UNKNOWN, // 389
        UNKNOWN, // 390
        UNKNOWN, // 391
        UNKNOWN, // 392
        UNKNOWN, // 393
        "PROP_PARENT_ATTRIBUTE", // 394
        UNKNOWN, // 395
        UNKNOWN, // 396
        UNKNOWN, // 397
        UNKNOWN, // 398
        UNKNOWN, // 399
        UNKNOWN, // 400
        UNKNOWN, // 401
        UNKNOWN, // 402
        UNKNOWN, // 403
        UNKNOWN, // 404
        UNKNOWN, // 405
        UNKNOWN, // 406
        UNKNOWN, // 407
        UNKNOWN, // 408
        UNKNOWN, // 409
        UNKNOWN, // 410
        UNKNOWN, // 411
        UNKNOWN, // 412
        UNKNOWN, // 413
        UNKNOWN, // 414
        UNKNOWN, // 415
        UNKNOWN, // 416
        UNKNOWN, // 417
        UNKNOWN, // 418
        UNKNOWN, // 419
        UNKNOWN, // 420
        UNKNOWN, // 421
        UNKNOWN, // 422
        UNKNOWN, // 423
        "PROP_COMPLEX_TYPE", // 424
        UNKNOWN, // 425
        UNKNOWN, // 426
        UNKNOWN, // 427
        UNKNOWN, // 428
        UNKNOWN, // 429
        UNKNOWN, // 430
        UNKNOWN, // 431
        UNKNOWN, // 432
        UNKNOWN, // 433
        UNKNOWN, // 434
        UNKNOWN, // 435
        UNKNOWN, // 436
        UNKNOWN, // 437
        UNKNOWN, // 438
        UNKNOWN, // 439
        UNKNOWN, // 440
        UNKNOWN, // 441
        UNKNOWN, // 442
        UNKNOWN, // 443
        UNKNOWN, // 444
        UNKNOWN, // 445
        UNKNOWN, // 446
        UNKNOWN, // 447
        UNKNOWN, // 448
        UNKNOWN, // 449
        UNKNOWN, // 450
        UNKNOWN, // 451
        UNKNOWN, // 452
        UNKNOWN, // 453
        UNKNOWN, // 454
        UNKNOWN, // 455
        UNKNOWN, // 456
        UNKNOWN, // 457
        UNKNOWN, // 458
        UNKNOWN, // 459
        "PROP_MIN_OCCURS", // 460
        "PROP_MAX_OCCURS", // 461
        UNKNOWN, // 462
        "PROP_ROOT_DATA_TYPE", // 463
        UNKNOWN, // 464
        UNKNOWN, // 465
        UNKNOWN, // 466
        UNKNOWN, // 467
        UNKNOWN, // 468
        UNKNOWN, // 469
        UNKNOWN, // 470
        UNKNOWN, // 471
        UNKNOWN, // 472
        UNKNOWN, // 473
        UNKNOWN, // 474
        UNKNOWN, // 475
        UNKNOWN, // 476
        "PROP_IS_XML_ATTRIBUTE", // 477
        UNKNOWN, // 478
        UNKNOWN, // 479
        UNKNOWN, // 480
        UNKNOWN, // 481
        UNKNOWN, // 482
        UNKNOWN, // 483
        UNKNOWN, // 484
        UNKNOWN, // 485
        UNKNOWN, // 486
        UNKNOWN, // 487
        UNKNOWN, // 488
        UNKNOWN, // 489
        UNKNOWN, // 490
        UNKNOWN, // 491
        UNKNOWN, // 492
        UNKNOWN, // 493
        UNKNOWN, // 494
        UNKNOWN, // 495
        UNKNOWN, // 496
        UNKNOWN, // 497
        UNKNOWN, // 498
        UNKNOWN, // 499
        UNKNOWN, // 500
        UNKNOWN, // 501
        UNKNOWN, // 502
        UNKNOWN, // 503
        UNKNOWN, // 504
        UNKNOWN, // 505
        UNKNOWN, // 506
        UNKNOWN, // 507
        UNKNOWN, // 508
        UNKNOWN, // 509
        UNKNOWN, // 510
        UNKNOWN, // 511
        UNKNOWN, // 512
        UNKNOWN, // 513
        UNKNOWN, // 514
        UNKNOWN, // 515
        UNKNOWN, // 516
        UNKNOWN, // 517
        UNKNOWN, // 518
        UNKNOWN, // 519
        UNKNOWN, // 520
        UNKNOWN, // 521
        UNKNOWN, // 522
        UNKNOWN, // 523
        UNKNOWN, // 524
    };

    /**
     * The name of an ID, e.g. "PROP_NAME" for "004".
     * 
     * @param metaDataID
     *            the ID
     * @return the name, or "UNKNOWN" if the ID has none or is not a number
     */
    public static String getMetaDataDesc(String metaDataID) {
        // indexOf returns -1 for null, for text that is not a number, for an index outside NAMES,
        // for an ID that is not written in its three-digit form, and for an index whose slot is
        // UNKNOWN. For example, "004" gives 4 and then "PROP_NAME", while "4", "0004", "101" and
        // "abc" all give -1 and then "UNKNOWN".
        int index = indexOf(metaDataID);
        // Reading NAMES[index] is safe here because indexOf has already checked the range and the
        // slot.
        return (index < 0) ? UNKNOWN : NAMES[index];
    }

    /**
     * The ID of a name, e.g. "004" for "PROP_NAME".
     * 
     * @param metaDataDesc
     *            the name
     * @return the ID, or "UNKNOWN" if no ID has that name
     */
    public static String getMetaDataID(String metaDataDesc) {
        // The guard against "UNKNOWN" is needed because many slots hold that text, starting with
        // index 0. Without the guard, "UNKNOWN" would match slot 0 and return "000" as if it were
        // a real ID.
        if ((metaDataDesc != null) && !UNKNOWN.equals(metaDataDesc)) {
            // This is a linear scan over all 525 slots, and it returns the first index whose name
            // equals the argument exactly, with case mattering. For example, "PROP_MAX_OCCURS"
            // stops at index 461 and returns "461".
            for (int i = 0; i < NAMES.length; i++) {
                if (NAMES[i].equals(metaDataDesc)) {
                    // Returns the interned entry rather than a newly built string, so the result
                    // is the same instance as the matching constant, such as PROP_MAX_OCCURS.
                    return ID_CONSTANTS[i];
                }
            }
        }
        // Reached for null, for "UNKNOWN" itself, and for any name that no slot holds, such as the
        // empty string or a name in a different case.
        return UNKNOWN;
    }

    /**
     * The shared instance of a named ID, so that property tables read back from a stream can use
     * one String instance per key.
     * 
     * @param metaDataID
     *            the ID
     * @return the constant equal to the ID, or "UNKNOWN" if the ID has no name
     */
    public static String getStaticMetaDataEnum(String metaDataID) {
        // The checks shared with getMetaDataDesc apply here, so only a named ID in its padded form
        // survives them.
        int index = indexOf(metaDataID);
        // indexOf has already checked that ID_CONSTANTS[index] equals the argument, so the value
        // returned has the same text. What changes is the instance: a key built at runtime, for
        // example while reading a stream, is replaced by the interned instance that the literal
        // constant also uses. Any ID with no name comes back as "UNKNOWN" rather than as itself.
        return (index < 0) ? UNKNOWN : ID_CONSTANTS[index];
    }

    /**
     * The IDs as strings of three digits, indexed by number.
     */
    private static final String[] ID_CONSTANTS = new String[NAMES.length];

    static {
        // This block comes after NAMES in the source, so NAMES.length is already known (525) when
        // the block sizes and fills ID_CONSTANTS. It fills every index, including the UNKNOWN
        // ones, so the two arrays stay parallel.
        for (int i = 0; i < ID_CONSTANTS.length; i++) {
            String id = String.valueOf(i);
            // Left-pads with zeros up to three characters: 4 becomes "4", then "04", then "004";
            // 45 becomes "045"; 117 stays "117". The padded form has to match the literals of the
            // constants, because indexOf compares against it text for text.
            while (id.length() < 3) {
                id = "0" + id;
            }
            // Interning makes each entry the very instance of the equal literal constant, for
            // example ID_CONSTANTS[4] == PROP_NAME. That identity is what getStaticMetaDataEnum
            // and getMetaDataID hand out.
            ID_CONSTANTS[i] = id.intern();
        }
    }

    /**
     * The index of a named ID, or -1.
     */
    private static int indexOf(String metaDataID) {
        // Checked first so that getMetaDataDesc(null) and getStaticMetaDataEnum(null) end in
        // "UNKNOWN" instead of failing inside parseInt.
        if (metaDataID == null) {
            return -1;
        }
        int index;
        // parseInt accepts forms other than the padded ID, such as "4", "+4" or "0004"; the
        // equality test below rejects them afterwards.
        try {
            index = Integer.parseInt(metaDataID);
        } catch (NumberFormatException e) {
            // Non-numeric text, the empty string and numbers too large for an int all end here as
            // "not a named ID".
            return -1;
        }
        // The checks run in order so that a negative or too-large index never reaches the array
        // accesses. An in-range index is then rejected if its slot has no name (e.g. "101"), or if
        // the argument does not match the canonical three-digit text (e.g. "04" parses to 4 but is
        // not equal to "004").
        if ((index < 0) || (index >= NAMES.length) || UNKNOWN.equals(NAMES[index])
                || !ID_CONSTANTS[index].equals(metaDataID)) {
            return -1;
        }
        // A result of 0 or more always indexes a named slot in NAMES, and ID_CONSTANTS at that
        // index equals the argument.
        return index;
    }
}
