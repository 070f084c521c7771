package com.syrelio.driver.data.entity;

/***
 *	司机车辆
 */

public class CarEntity {

    public String uuid;
    public String companyUuid;				//车队uuid
    public String teamUuid;				//组uuid
    public String brandName;			//品牌型号
    public String plateNum;				//车牌号
    public String carColor;				//车身颜色
    public String carModelsLevelUuid;	//车辆等级uuid
    public Long createTime;			//创建时间
    public Long updateTime;	//更新时间
    public String updater;					//更新人
    /**
     * Both expiry dates are millisecond timestamps; boxed, so null when not set.
     */
    public Long maintainDate;			//保养到期日 13位时间戳
    public Long insuranceDate;			//保险到期日 13位时间戳
    public String appid; 					//appid
}
