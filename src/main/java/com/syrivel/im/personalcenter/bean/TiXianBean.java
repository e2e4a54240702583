package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class TiXianBean implements Serializable {
}
