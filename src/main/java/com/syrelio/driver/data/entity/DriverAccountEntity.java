package com.syrelio.driver.data.entity;

/**
 * 账单
 */
public class DriverAccountEntity {
    public String uuid;                //流水号
    public String orderUuid;        //订单号
    public Integer payType;            //支付类型
    public Double money;            //金额
    public Double balance;            //余额
    public String remark;            //流水备注
    public String driverUuid;        //司机uuid
    public Long createTime;            //创建时间
    public Long updateTime;            //修改时间
    public String updater;            //修改人
    public String mobile;            //手机号
    /**
     * Both status and type are boxed Integers: null when absent, else one of the codes listed
     * beside them.
     */
    public Integer status;            //0 未支付 1 已支付 2.作废
    public Integer type;            //1收入类 2代扣类 3补扣类 4罚款类 5充值类 6提现
    public String serialNumber;
}
