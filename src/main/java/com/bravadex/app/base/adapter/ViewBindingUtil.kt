package com.bravadex.app.base.adapter
