// Stand-in for gen B's backend: one market goods item in the in-memory store.
package stub.server.b;

public class Goods {
    public int id;
    public long sellerId;
    public String goodsName;
    public String goodsPrice;
    public String originalPrice;
    public String logisticsPrice = "0.00";
    public String firstImg;
    public String deliveryType = "free";
    public boolean isNew;
    public String goodsStatus = "up";
    public int goodsNum = 1;
    public int hotNum;
    public String provinceName = "";
    public String cityName = "";
    public String areaName = "";
    public String createTime;
    // market: what the seller published besides the list fields
    public String content = "";
    public java.util.List<String> goodsImgList = new java.util.ArrayList<>();
    public String firstCategoryId;
    public String secondCategoryId;
    public String provinceId;
    public String cityId;
    public String areaId;
    public boolean isQuery;
}
