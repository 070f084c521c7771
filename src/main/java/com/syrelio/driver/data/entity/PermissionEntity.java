package com.syrelio.driver.data.entity;

/**
 * 权限
 */
public class PermissionEntity {
}
