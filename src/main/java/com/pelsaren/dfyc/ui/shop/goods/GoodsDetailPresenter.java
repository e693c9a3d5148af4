/*
 * Issues the goods detail screen's server requests and routes each result back to the attached
 * GoodsDetailView. Every method posts form parameters with OkGo, tags the request with this
 * presenter and hands over a BaseCallback built from the current view. On success the callback
 * checks the status through ResponseUtils, then calls either the matching show method or
 * showMessage with the server's info text. The methods share no state of their own, so they may be
 * called in any order; each reads this.view when building the callback and again when the response
 * arrives.
 */
package com.pelsaren.dfyc.ui.shop.goods;

import com.lzy.okgo.OkGo;
import com.pelsaren.dfyc.bean.GoodsAddCartBean;
import com.pelsaren.dfyc.bean.GoodsDetailBean;
import com.pelsaren.dfyc.bean.GoodsSpecPriceBean;
import com.pelsaren.dfyc.bean.ShareShowBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {
    /**
     * Passes the body's data object straight to showGoodsDetail; the request is keyed only by
     * goods_id.
     */
    public void loadGoodsDetail(String goodsId){
        // tag(this) groups the request under this presenter, which lets OkGo cancel all of this
        // screen's requests by that tag.
        OkGo.<BaseResponse<GoodsDetailBean>>post("http://api.shop.example/MallApi/Goods/item").tag(this)
                .params("goods_id",goodsId)
                .execute(new BaseCallback<BaseResponse<GoodsDetailBean>>(this.view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<GoodsDetailBean>> response) {
                        if(ResponseUtils.isSuccess(response.body().status)){
                            GoodsDetailPresenter.this.view.showGoodsDetail(response.body().data);
                        }else{
                            GoodsDetailPresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }

    /**
     * A successful claim yields no data object. The server's info text itself is what
     * showRedPacket displays, and it is the same field that a failure shows through showMessage.
     */
    public void fetchRedPacket(String redId){
        OkGo.<OtherResponse>post("http://api.shop.example/KeApi/ShopYy/get_red").tag(this)
                .params("id",redId)
                .execute(new BaseCallback<OtherResponse>(this.view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<OtherResponse> response) {
                        if(ResponseUtils.isSuccess(response.body().status)){
                            GoodsDetailPresenter.this.view.showRedPacket(response.body().info);
                        }else{
                            GoodsDetailPresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }

    /**
     * chooseSpecNames is never sent: the callback captures it and returns it unchanged with the
     * price, so the view can label the result it asked for. sid goes out as spec_child_id. This is
     * the only request here whose callback is built with false instead of true.
     */
    public void loadGoodsSpec(String gid,String sid,String chooseSpecNames){
        OkGo.<BaseResponse<GoodsSpecPriceBean>>post("http://api.shop.example/MallApi/goods/get_goods_spec").tag(this)
                .params("goods_id",gid)
                .params("spec_child_id",sid)
                .execute(new BaseCallback<BaseResponse<GoodsSpecPriceBean>>(this.view,false) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<GoodsSpecPriceBean>> response) {
                        if(ResponseUtils.isSuccess(response.body().status)){
                            GoodsDetailPresenter.this.view.showSpecPrice(response.body().data,chooseSpecNames);
                        }else{
                            GoodsDetailPresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }

    /**
     * gid is sent as gids and num as a string, both as given. On success the view receives the
     * cart data and the info text together.
     */
    public void addToCart(String goodsId,String gid,String num){
        OkGo.<BaseResponse<GoodsAddCartBean>>post("http://api.shop.example/MallApi/cart/add").tag(this)
                .params("goods_id",goodsId)
                .params("gids",gid)
                .params("num",num)
                .execute(new BaseCallback<BaseResponse<GoodsAddCartBean>>(this.view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<GoodsAddCartBean>> response) {
                        if(ResponseUtils.isSuccess(response.body().status)){
                            GoodsDetailPresenter.this.view.showAddCartResult(response.body().data,response.body().info);
                        }else{
                            GoodsDetailPresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }

    /**
     * type is fixed at 1 for every call, and the result is reported only as the server's info
     * text.
     */
    public void collectGoods(String goodsId){
        OkGo.<OtherResponse>post("http://api.shop.example/MallApi/Atn/atn").tag(this)
                .params("goods_id",goodsId)
                .params("type","1")
                .execute(new BaseCallback<OtherResponse>(this.view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<OtherResponse> response) {
                        if(ResponseUtils.isSuccess(response.body().status)){
                            GoodsDetailPresenter.this.view.showCollectResult(response.body().info);
                        }else{
                            GoodsDetailPresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }

    /**
     * Sends mobId as mob_id alongside the goods id and hands the returned share data to
     * showShareInfo.
     */
    public void loadShareInfo(String goodsId, String mobId){
        OkGo.<BaseResponse<ShareShowBean>>post("http://api.shop.example/MallApi/goods/get_ewm").tag(this)
                .params("goods_id",goodsId)
                .params("mob_id",mobId)
                .execute(new BaseCallback<BaseResponse<ShareShowBean>>(this.view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<ShareShowBean>> response) {
                        if(ResponseUtils.isSuccess(response.body().status)){
                            GoodsDetailPresenter.this.view.showShareInfo(response.body().data);
                        }else{
                            GoodsDetailPresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }
}
