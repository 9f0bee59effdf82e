/*
 * Shows a swipeable gallery of images given by URL, opening at a chosen page.
 * startImagePagerActivity packs the URL list, start position and ImageSize into Intent extras, and
 * getIntentData reads them back under the same companion keys. initView then passes the list and
 * size to ImageAdapter, attaches it to the ViewPager and jumps to the start page, while two text
 * views show the 1-based current page and the total. ImageAdapter builds each page lazily, loads
 * its URL with Glide into a PhotoView, closes the screen on a photo tap and offers to save the
 * shown bitmap on long press.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import cn.bluemobi.dylan.photoview.library.PhotoView

import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.base.kotlin.DefaultActivityPresenter
import com.bt.smart.truck_broker.base.kotlin.DefaultActivityView
import com.bt.smart.truck_broker.widget.SaveImageTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.io.Serializable

import kotlinx.android.synthetic.main.act_imagepager.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImagePagerActivityKt : BaseActivity<DefaultActivityPresenter>(), DefaultActivityView {
    override fun stopLoading() {
    }

    override fun getPresenter(): DefaultActivityPresenter = DefaultActivityPresenter(this)

    /**
     * Filled by getIntentData; if the extra is absent it stays null and the adapter keeps its own
     * empty list.
     */
    private var imgUrls: ArrayList<String>? = null
    /**
     * Zero-based index of the first page shown; it defaults to 0 when the extra is missing.
     */
    private var startPos: Int = 0
    var imageSize: ImageSize? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // This must run before the lines below, because the counters and the adapter read startPos
        // and imgUrls.
        getIntentData()
        // Converts to a 1-based label, so startPos 0 displays "1".
        tv_selectwhere.text = String.format("%d", startPos + 1)
        tv_sum.text = String.format("%d", (imgUrls?.size))

        val adapter = ImageAdapter(this)
        // setDatas ignores null, so with no URLs the adapter keeps its empty list and getCount
        // returns 0.
        adapter.setDatas(imgUrls)
        adapter.setImageSize(imageSize)
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            // Keeps the counter in step with swipes, so index 2 shows "3"; the total is set once
            // because the list never changes.
            override fun onPageSelected(index: Int) {
                tv_selectwhere.text = (index + 1).toString()
            }

        })
        // This is set after the adapter is attached so the pager has pages to jump to; ViewPager
        // clamps an index beyond the last page.
        pager.currentItem = startPos
    }

    override fun showLoading(msg: String) {
    }

    /**
     * Position defaults to 0, and a missing title becomes an empty title.
     */
    private fun getIntentData() {
        startPos = intent.getIntExtra(INTENT_POSITION, 0)
        imgUrls = intent.getStringArrayListExtra(INTENT_IMGURLS)
        imageSize = intent.getSerializableExtra(INTENT_IMAGESIZE) as ImageSize
        setTitle(intent.getStringExtra(INTENT_TITLE) ?: "")
    }

    override fun getResViewId(): Int = R.layout.act_imagepager

    override fun initWindowLoaded(){

    }

    /**
     * The page view returned by instantiateItem is itself the key object, so destroyItem removes
     * it directly and isViewFromObject compares by equality.
     */
    class ImageAdapter internal constructor(private val context: Activity) : PagerAdapter() {
        private var datas: List<String>? = ArrayList()
        private val inflater: LayoutInflater
        private var imageSize: ImageSize? = null
        /**
         * Refers only to the overlay ImageView of the most recently built page, because each
         * instantiateItem overwrites it.
         */
        private var smallImageView: ImageView? = null

        init {
            inflater = LayoutInflater.from(context)
        }

        fun setDatas(imgUrls: List<String>?) {
            if (imgUrls != null) {
                this.datas = imgUrls
            }
        }

        fun setImageSize(imageSize: ImageSize?) {
            this.imageSize = imageSize
        }

        /**
         * Returns 0 when no list was supplied.
         */
        override fun getCount(): Int = datas?.size?:0

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageLayout = inflater.inflate(R.layout.item_pager_image, container, false)
            if (imageLayout != null) {
                val imageView = imageLayout.findViewById(R.id.image) as PhotoView
                // Only when a size was passed is an extra centred, full-size ImageView added as
                // the last child of the page root, which is cast to FrameLayout.
                if (null != imageSize) {
                    smallImageView = ImageView(context)
                    val params = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                    params.gravity = Gravity.CENTER
                    smallImageView!!.layoutParams = params
                    val flRoot = imageLayout as FrameLayout
                    flRoot.addView(smallImageView)
                }

                //点击
                imageView.setOnPhotoTapListener { view, x, y ->
                    context.finish()
                }
                //长按保存图片
                imageView.setOnLongClickListener {
                    // A long press builds a one-item dialog; choosing the item captures what the
                    // PhotoView currently draws and hands it to SaveImageTask.
                    val dialog=android.support.v7.app.AlertDialog.Builder(context)
                    dialog.setItems(arrayOf("保存图片"), object:DialogInterface.OnClickListener{
                        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                            // Enabling the drawing cache lets getDrawingCache build a bitmap of
                            // the view's current content.
                            imageView.setDrawingCacheEnabled(true)
                            val bitmap =
                                    imageView.getDrawingCache()
                            // Saving is skipped when no bitmap could be captured.
                            if (bitmap != null) {
                                SaveImageTask(
                                        context,
                                        imageView
                                ).execute(bitmap)
                            }
                        }

                    })
                    val alertDialog=dialog.create()
                    alertDialog.setCanceledOnTouchOutside(true)
                    // The dialog is shown only while the activity is not finishing, so it is never
                    // attached to a closing window.
                    if (!context.isFinishing)
                        alertDialog.show()

                    // Returning true consumes the long press so no click is delivered after it.
                    true
                }
                // datas is never null here, because it starts as an empty list and setDatas only
                // assigns non-null lists; position is below getCount.
                loadImage(datas!![position],imageView)
                container.addView(imageLayout, 0)
            }
            // The returned view is the object later passed to destroyItem and isViewFromObject.
            return imageLayout
        }

        /**
         * The same drawable is used as the placeholder and on error; DiskCacheStrategy.ALL caches
         * both the source and the transformed image on disk.
         */
        private fun loadImage(url: String,imageView: PhotoView){
            val options = RequestOptions()
                    .placeholder(R.mipmap.ic_bg_img_not)
                    .error(R.mipmap.ic_bg_img_not)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context).load(url).apply(options).into(imageView) //加载图片

        }
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * No page state is kept across recreation: restoreState ignores its input and saveState
         * returns null.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

        override fun saveState(): Parcelable? {
            return null
        }

    }

    /**
     * It is Serializable so it can travel as an Intent extra.
     */
    class ImageSize(var width: Int, var height: Int) : Serializable

    /**
     * These are the keys shared by startImagePagerActivity when writing extras and getIntentData
     * when reading them.
     */
    companion object {
        private var INTENT_IMGURLS = "imgurls"
        private var INTENT_POSITION = "position"
        private var INTENT_IMAGESIZE = "imagesize"
        private var INTENT_TITLE = "title"

        /**
         * @param imgUrls 图片链接
         */
        fun startImagePagerActivity(context: Context, imgUrls: List<String>, position: Int,
                imageSize: ImageSize) {
            val intent = Intent(context, ImagePagerActivityKt::class.java)
            // The list is copied into an ArrayList because putStringArrayListExtra accepts only
            // ArrayList.
            intent.putStringArrayListExtra(INTENT_IMGURLS, ArrayList(imgUrls))
            intent.putExtra(INTENT_POSITION, position)
            intent.putExtra(INTENT_IMAGESIZE, imageSize)
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
