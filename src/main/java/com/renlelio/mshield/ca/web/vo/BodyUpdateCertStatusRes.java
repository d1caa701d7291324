/*
 * Adds no members, so it carries only what BodyRes declares.
 */
package com.renlelio.mshield.ca.web.vo;

public class BodyUpdateCertStatusRes extends BodyRes {

}
