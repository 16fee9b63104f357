/*
 * Plays one video onto a SurfaceView and ties the MediaPlayer's lifetime to the surface.
 * surfaceCreated builds the player and prepares it asynchronously, onPrepared starts playback, and
 * surfaceDestroyed releases it, so returning to the screen restarts the video from the beginning.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.videotutorial

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import io.tordetec.tordetecWoundOnPremise.R

/**
 * Plays a tutorial video full screen; an "asset:///name" URI is read from the app's assets. A tap
 * pauses or resumes.
 */
class VideoPlayerActivity : AppCompatActivity(), SurfaceHolder.Callback {

    companion object {
        private const val URI_KEY = "uri_key"
        private const val ASSET_PREFIX = "asset:///"

        fun start(context: Context, uri: String) {
            context.startActivity(Intent(context, VideoPlayerActivity::class.java).putExtra(URI_KEY, uri))
        }
    }

    private var player: MediaPlayer? = null
    /**
     * True only between onPrepared and surfaceDestroyed. The tap handler relies on it because
     * MediaPlayer rejects start or pause before preparation.
     */
    private var prepared = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        findViewById<SurfaceView>(R.id.videoSV).holder.addCallback(this)
        findViewById<FrameLayout>(R.id.videoContainerFL).setOnClickListener {
            player?.takeIf { prepared }?.run { if (isPlaying) pause() else start() }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Without the extra, no player is made and the screen stays blank.
        val uri = intent.getStringExtra(URI_KEY) ?: return
        player = MediaPlayer().apply {
            if (uri.startsWith(ASSET_PREFIX)) {
                // An asset descriptor can point inside the package file, so the offset and length
                // are passed too. use closes the descriptor once setDataSource returns.
                assets.openFd(uri.removePrefix(ASSET_PREFIX)).use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
            } else {
                setDataSource(this@VideoPlayerActivity, Uri.parse(uri))
            }
            setDisplay(holder)
            setOnVideoSizeChangedListener { _, width, height -> fitVideo(width, height) }
            setOnPreparedListener { prepared = true; it.start() }
            prepareAsync()
        }
    }

    private fun fitVideo(width: Int, height: Int) {
        val container = findViewById<FrameLayout>(R.id.videoContainerFL)
        // Skips zero sizes, which would give an infinite scale or size the surface to a container
        // not yet laid out.
        if (width == 0 || height == 0 || container.width == 0) return
        // Fits the video inside the container while keeping its aspect ratio. A 1920x1080 video in
        // a 1080x1920 container gives scale min(0.5625, 1.78) = 0.5625, so the surface becomes
        // 1080x607.
        val scale = minOf(container.width.toFloat() / width, container.height.toFloat() / height)
        findViewById<SurfaceView>(R.id.videoSV).layoutParams =
            (findViewById<SurfaceView>(R.id.videoSV).layoutParams as FrameLayout.LayoutParams).apply {
                this.width = (width * scale).toInt()
                this.height = (height * scale).toInt()
            }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Cleared before release so that a tap cannot reach the released player.
        prepared = false
        player?.release()
        player = null
    }
}
