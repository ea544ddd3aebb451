/*
 * String constants naming publish targets and the DEV, STG and PRD environments, compared by value
 * wherever a build or environment is chosen.
 */
package com.calderen.consts;

/**
 * 发布环境变量
 */
public class PublishModel {

    public static final String ICHENG = "ICHENG";
    public static final String TUANTUAN = "TUANTUAN";
    public static final String KUNKUN = "KUNKUN";
    public static final String XMCX = "XMCX";
    public static final String JDTX = "JDTX";


    /**
     * 开发环境
     */
    public static final String DEV = "DEV";
    public static final String STG = "STG";
    /**
     * PRD生产环境
     */
    public static final String PRD = "PRD";
}
