package com.syrelio.driver.data.entity;

/**
 * 司机信息, as the login and the driver info requests return it. The screens' VOs copy it by its
 * JSON keys (MineVO, MyWalletVO, WithdrawalVO, RulesVO).
 */
public class DriverEntity {
    public String uuid;
    public String token;
    /**
     * LoginStatus.IS_FIRST on a first login.
     */
    public int isFirst;
    public int carLevelType;
    public String name;
    public String shortName;
    public String face;
    public String plateNum;
    public String brandName;
    public String carColor;
    public String carLevelName;
    public double balance;
    public Integer canWishdraw;
    public String poundageTitle;
    public double withdrawalCash;
    public int poundageType;
    public double poundageMoney;
    public double percent;
    public String title;
    public String content;
}
